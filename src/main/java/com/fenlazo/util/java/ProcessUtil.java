package com.fenlazo.util.java;

import com.fenlazo.util.debug.Log;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Process utilities.
 */
public class ProcessUtil {

    /**
     * Starts a new process using the parsed command and returns a corresponding
     * instance.
     *
     * @param command the command line, split into arguments on spaces
     * @return the started process
     * @throws IOException if the process cannot be started
     * @see ProcessBuilder#start()
     */
    public static Process exec(String command) throws IOException {
        // Splits on every single space with no quoting. Arguments cannot contain spaces, and
        // doubled spaces yield empty arguments.
        List<String> tokens = Arrays.asList(command.split(" "));
        Log.info("Executing command: %s", command);
        return new ProcessBuilder(tokens).start();
    }
}
