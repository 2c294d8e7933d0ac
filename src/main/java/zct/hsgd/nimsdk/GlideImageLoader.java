/*
 * Declares a public class with no fields or methods.
 */
package zct.hsgd.nimsdk;

public class GlideImageLoader {
}
