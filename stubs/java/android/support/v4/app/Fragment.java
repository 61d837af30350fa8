package android.support.v4.app;

/**
 * Stand-in for the pre-AndroidX support Fragment: arouter-compiler (built against the support
 * library) resolves this type while it processes @Route; nothing uses it at run time.
 */
public class Fragment {
}
