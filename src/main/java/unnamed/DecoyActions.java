/*
 * Holds methods that share no state and do not call each other, so they can run in any order. The
 * static ones each print one fixed string from StringDecoder. The clock checks compare one stored
 * reading of System.currentTimeMillis with fresh readings and print one of three strings. The
 * throw methods end every call with a RuntimeException that wraps a checked Exception. The date
 * methods return a new Date for the current moment, and the loops count to ten with no other
 * effect.
 */
package unnamed;

import java.util.Date;

public class DecoyActions {

    // simple print and return
    public static void printDecoyOne(String[] args) {
        // args is never read, so any array, including null, gives the same single line on standard
        // output.
        System.out.println(StringDecoder.decode(""));
    }

    // simple print and return
    public static void printDecoyTwo(String[] args) {
        // Like printDecoyOne, the argument is ignored and println adds a line separator after the
        // text.
        System.out.println(StringDecoder.decode(""));
    }

    // simple print and return
    public static void printDecoyThree(String[] args) {
        // Only effect is one println to System.out; nothing is returned or stored.
        System.out.println(StringDecoder.decode(""));
    }

    // simple print and return
    public static void printDecoyFour(String[] args) {
        // Same pattern: one fixed line printed, args unused.
        System.out.println(StringDecoder.decode(""));
    }

    // simple print and return
    public static void printDecoyFive(String[] args) {
        // Prints one line and returns; null args is accepted because it is never touched.
        System.out.println(StringDecoder.decode(""));
    }

    // simple print and return
    public static void printDecoySix(String[] args) {
        // One println, no other effect.
        System.out.println(StringDecoder.decode(""));
    }

    // simple print and return
    public static void printDecoySeven(String[] args) {
        // One println; args is ignored here as in every print method in this class.
        System.out.println(StringDecoder.decode(""));
    }

    // clock check
    public void verifyClockOne() {
        // The stored reading is compared with a new reading in each condition, so up to three
        // clock reads happen per call.
        long time = System.currentTimeMillis();
        // Only true if the wall clock is set back between reads, since currentTimeMillis follows
        // system time and can go backwards.
        if (System.currentTimeMillis() < time) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == time) {
            System.out.println(StringDecoder.decode(""));
        } else {
            // Reached once the clock has moved forward at least one millisecond since the stored
            // reading.
            System.out.println(StringDecoder.decode(""));
        }
    }

    // try/catch wrapper
    public void throwDecoyOne() {
        // The checked Exception is caught at once and wrapped, so callers need no throws clause
        // and always get a RuntimeException.
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            // The original exception is kept as getCause(), so its message survives the wrapping.
            throw new RuntimeException(e);
        }
    }

    // try/catch wrapper
    public void throwDecoyTwo() {
        try {
            // Same as throwDecoyOne: every call ends by throwing, so no code after a call to this
            // method runs normally.
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // simple date return
    public Date currentDateOne() {
        // Each call makes a new Date set to the current millisecond, so results are never the same
        // object.
        return new Date();
    }

    // try/catch wrapper
    public void throwDecoyThree() {
        try {
            // Always throws; the wrapped exception is the cause of the RuntimeException.
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // try/catch wrapper
    public void throwDecoyFour() {
        try {
            // Throws on every call, like the other throw methods.
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // try/catch wrapper
    public void throwDecoyFive() {
        try {
            // The catch block is the only exit path, ending in a thrown RuntimeException.
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // simple date return
    public Date currentDateTwo() {
        // New Date per call, holding the time at which it is created.
        return new Date();
    }

    // clock check
    public void verifyClockTwo() {
        // Same three-way comparison as verifyClockOne, with a fresh read in each condition.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == time) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    // simple date return
    public Date currentDateThree() {
        // Returns a new Date for now; callers may change it without affecting later calls.
        return new Date();
    }

    // simple date return
    public Date currentDateFour() {
        return new Date();
    }

    // clock check
    public void verifyClockThree() {
        // Identical logic to the other clock checks: backward, same millisecond, or forward.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == time) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    // clock check
    public void verifyClockFour() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == time) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    // simple date return
    public Date currentDateFive() {
        // One new Date per call.
        return new Date();
    }

    // try/catch wrapper
    public void throwDecoySix() {
        // Always ends in a RuntimeException wrapping the checked one.
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // clock check
    public void verifyClockFive() {
        // The equal branch is the usual outcome for back-to-back reads within one millisecond.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == time) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    // clock check
    public void verifyClockSix() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == time) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    // clock check
    public void verifyClockSeven() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == time) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    // simple date return
    public Date currentDateSix() {
        return new Date();
    }

    // try/catch wrapper
    public void throwDecoySeven() {
        try {
            // Every call throws; nothing is returned.
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // try/catch wrapper
    public void throwDecoyEight() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // clock check
    public void verifyClockEight() {
        // Same comparison of a stored reading against fresh reads.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == time) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    // simple date return
    public Date currentDateSeven() {
        return new Date();
    }

    // clock check
    public void verifyClockNine() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == time) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    // simple date return
    public Date currentDateEight() {
        return new Date();
    }

    // simple for loop
    public void spinLoopOne() {
        // Runs ten iterations, i from 0 to 9, with an empty body; no state changes, and the JIT
        // may remove the loop entirely.
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    // simple for loop
    public void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    // simple for loop
    public void spinLoopThree() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    // simple for loop
    public void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    // simple for loop
    public void spinLoopFive() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    // simple for loop
    public void spinLoopSix() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    // simple for loop
    public void spinLoopSeven() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    // simple for loop
    public void spinLoopEight() {
        // Ten empty iterations, with no effect other than the time taken.
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }
}
