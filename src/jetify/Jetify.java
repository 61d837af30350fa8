import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

/**
 * Build step (run by maven-antrun-plugin as a single-file Java program): rewrites every AAR in
 * args[0] from the pre-AndroidX support library to AndroidX, writing it under the same name into
 * args[1]. Uses the default mapping bundled in jetifier-core.
 */
public class Jetify {
  public static void main(String[] args) {
    File in = new File(args[0]);
    File out = new File(args[1]);
    // The flag arguments are passed by position, so their order must match createProcessor3's
    // parameter list.
    Processor processor = Processor.Companion.createProcessor3(
        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
    // listFiles returns null when args[0] is not a directory or cannot be read.
    File[] aars = in.listFiles((dir, name) -> name.endsWith(".aar"));
    if (aars == null) {
      // With no readable input folder, nothing is written and the build step still succeeds.
      return;
    }
    for (File aar : aars) {
      // Each AAR is transformed on its own and keeps its file name in args[1].
      processor.transform2(
          Collections.singleton(new FileMapping(aar, new File(out, aar.getName()))), true, false);
      System.out.println("jetified " + aar.getName());
    }
  }
}
