/*
 * Holds two strings fixed at construction; the no-argument constructor leaves both null and
 * nothing sets them later.
 */
package com.talravik.MS_areameasruement.Measurement;

public class NamePair {
    private String first,second;

    public NamePair()
    {}

    public NamePair(String first,String second)
    {
        this.first = first;
        this.second = second;
    }

    public String getSecond()
    {
        return second;
    }

    public String getFirst()
    {
        return first;
    }
}
