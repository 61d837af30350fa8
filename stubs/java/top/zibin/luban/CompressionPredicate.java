/*
 * Stand-in for Luban (top.zibin.luban), which Maven Central does not serve: decides per path
 * whether an image is compressed; a path it rejects is passed on unchanged.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
