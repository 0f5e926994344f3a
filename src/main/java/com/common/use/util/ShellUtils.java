/*
 * Runs a command line by starting "sh", or "su" when rooted, and writing the command and an exit
 * line to its input. It reads standard output on the calling thread and standard error on a second
 * thread, then waits for the exit code. Each outcome becomes a CommandResult. An I/O failure or an
 * interrupt gives result -1, an empty successMsg and the exception text as errorMsg, and the
 * process is destroyed in every case.
 */
package com.common.use.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/** Runs a shell command line. */
public final class ShellUtils {

    private ShellUtils() {
    }

    /** Runs the command in "sh" (in "su" when {@code isRooted}) and waits for it. */
    public static CommandResult execCmd(String command, boolean isRooted) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(isRooted ? "su" : "sh");
            // Closing this stream after the exit line ends the shell's input, so the shell runs
            // the command and quits instead of waiting for more.
            try (DataOutputStream os = new DataOutputStream(process.getOutputStream())) {
                os.write(command.getBytes(StandardCharsets.UTF_8));
                os.writeBytes("\nexit\n");
                os.flush();
            }
            final InputStream errStream = process.getErrorStream();
            // Standard error is drained in parallel because a process that fills one pipe while
            // the other goes unread can block, and then neither side would finish.
            FutureTask<String> errTask = new FutureTask<>(new Callable<String>() {
                @Override
                public String call() throws IOException {
                    return readAll(errStream);
                }
            });
            new Thread(errTask).start();
            String out = readAll(process.getInputStream());
            String err;
            try {
                err = errTask.get();
            } catch (ExecutionException e) {
                throw new IOException(e.getCause());
            }
            // waitFor comes after both streams reached their end, so by then the process has
            // closed them.
            int result = process.waitFor();
            return new CommandResult(result, out, err);
        } catch (IOException e) {
            return new CommandResult(-1, "", e.toString());
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so callers further up can still see the interrupt.
            Thread.currentThread().interrupt();
            return new CommandResult(-1, "", e.toString());
        } finally {
            if (process != null) process.destroy();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // Decoded as UTF-8 and trimmed, so the command's trailing newline is dropped.
        return out.toString("UTF-8").trim();
    }

    public static class CommandResult {
        /**
         * The process's exit code, or -1 when the run failed with an exception.
         */
        public final int result;
        public final String successMsg;
        public final String errorMsg;

        public CommandResult(int result, String successMsg, String errorMsg) {
            this.result = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }

        @Override
        public String toString() {
            return "result: " + result + "\nsuccessMsg: " + successMsg + "\nerrorMsg: " + errorMsg;
        }
    }
}
