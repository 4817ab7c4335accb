/*
 * Holds only an empty public class, which gives this package one type.
 */
package Lansadex.Remote.Sci;

public class Placeholder
{
}
