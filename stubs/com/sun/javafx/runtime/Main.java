// Stand-in for the JavaFX 1.x launcher, which no registry serves: it does the host's part only.
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.ArraySequence;

import java.lang.reflect.Method;
import java.util.Arrays;
import javax.swing.SwingUtilities;

/** java com.sun.javafx.runtime.Main SCRIPT [ARGS]: runs the script's javafx$run$ on the Swing thread. */
public class Main {
    public static void main(String[] args) throws Exception {
        Method run = Class.forName(args[0]).getMethod("javafx$run$", com.sun.javafx.runtime.sequence.Sequence.class);
        ArraySequence<String> scriptArgs = new ArraySequence<>(Arrays.copyOfRange(args, 1, args.length, Object[].class));
        SwingUtilities.invokeAndWait(() -> {
            try {
                run.invoke(null, scriptArgs);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
