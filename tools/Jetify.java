/*
 * For each file named after the folder argument, runs the default Jetifier configuration into a
 * temporary copy, replaces the original with it, then creates a marker file so later runs skip it.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/** Rewrites the support-library references of the named AARs in a folder to AndroidX, in place. */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File dir = new File(args[0]);
        for (int i = 1; i < args.length; i++) {
            File in = new File(dir, args[i]);
            File done = new File(dir, args[i] + ".jetified");
            // The marker is trusted only while it is at least as new as the input, so an input
            // edited after the last run is processed again.
            if (done.exists() && done.lastModified() >= in.lastModified()) continue;
            File out = new File(dir, "jetified-" + args[i]);
            Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, true, false, false, null)
                    .transform2(Set.of(new FileMapping(in, out)), true, false);
            // Runs before the marker is created, so an exception in the transform or the move
            // leaves no marker and the file is retried.
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
            done.createNewFile();
        }
    }
}
