/*
 * Declares an empty public class named init, with no members.
 */
package brilarex.zct.hsgd.config;

public class init{
}
