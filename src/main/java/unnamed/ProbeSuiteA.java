/*
 * Groups small independent probes, each exercising one runtime behaviour: printing a decoded
 * message from a static main-style method, throwing a checked exception that is rethrown wrapped
 * as unchecked, comparing successive wall-clock readings, taking a fresh Date, and running an
 * empty counting loop. No method reads or writes a field, so instances carry no state and the
 * methods need no particular call order. Every message text comes from StringDecoder.decode, so
 * what is printed or thrown depends only on that decoder.
 */
package unnamed;

import java.util.Date;

public class ProbeSuiteA {

    /**
     * Has a main-style String[] signature but never reads args, so passing null or an empty array
     * changes nothing; the only effect is one println of the decoder's result.
     */
    public static void printNoticeK(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Same shape as printNoticeK: args is ignored and the method prints one decoded line.
     */
    public static void printNoticeLaoying(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoticeMenglong(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoticeQ(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoticeQishi(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoticeYongshi(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Always ends by throwing. The checked Exception is caught by its own handler and rethrown as
     * a RuntimeException whose cause is that Exception, so callers see an unchecked exception and
     * need no throws clause. The decoded text is the cause's message, while the wrapper's message
     * is cause.toString().
     */
    public void throwWrappedA() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void throwWrappedBuxingzhe() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void throwWrappedC() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * Reads the clock once, then takes a new reading for each comparison, so exactly one of three
     * messages prints. Example: with beforeMillis at 1000, a first re-read of 1000 fails the
     * less-than test, and a second re-read of 1001 then fails the equality test too, so the last
     * branch runs even though the clock matched at the first test.
     */
    public void checkClockD() {
        long beforeMillis = System.currentTimeMillis();
        // A lower value is possible because currentTimeMillis follows the system wall clock, which
        // can be set backwards.
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockF() {
        long beforeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrappedG() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * Returns a new Date for the current instant on each call, so every caller gets its own
     * mutable object.
     */
    public Date currentDateGongniu() {
        return new Date();
    }

    public void throwWrappedH() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void throwWrappedHuixiong() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void throwWrappedHuren() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void throwWrappedI() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * Like currentDateGongniu, each call allocates a separate Date; two results compare equal only
     * when both are taken in the same millisecond.
     */
    public Date currentDateJ() {
        return new Date();
    }

    public void checkClockJuejin() {
        long beforeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date currentDateJueshi() {
        return new Date();
    }

    public Date currentDateKaituozhe() {
        return new Date();
    }

    public void checkClockL() {
        long beforeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrappedLeiting() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void throwWrappedN() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public Date currentDateO() {
        return new Date();
    }

    public void throwWrappedQishiliuren() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void throwWrappedR() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void checkClockS() {
        long beforeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Same throw-and-wrap pattern as throwWrappedA: every call fails with a RuntimeException that
     * carries a new Exception as its cause.
     */
    public void throwWrappedT() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public Date currentDateTaiyang() {
        return new Date();
    }

    public Date currentDateTihu() {
        return new Date();
    }

    public void throwWrappedXiaoniu() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * Counts remaining from 10 down to 1, ten passes with an empty body; only the loop variable is
     * touched, so the method returns having changed no state.
     */
    public void spinWaitB() {
        for (int remaining = 10; remaining > 0; remaining--) ;
    }

    public void spinWaitE() {
        for (int remaining = 10; remaining > 0; remaining--) ;
    }

    public void spinWaitHuojian() {
        for (int remaining = 10; remaining > 0; remaining--) ;
    }

    public void spinWaitKaierteren() {
        for (int remaining = 10; remaining > 0; remaining--) ;
    }

    public void spinWaitLanwang() {
        for (int remaining = 10; remaining > 0; remaining--) ;
    }

    public void spinWaitM() {
        for (int remaining = 10; remaining > 0; remaining--) ;
    }

    public void spinWaitMachi() {
        for (int remaining = 10; remaining > 0; remaining--) ;
    }

    /**
     * Like spinWaitB, this runs ten empty iterations with no effect outside the loop.
     */
    public void spinWaitP() {
        for (int remaining = 10; remaining > 0; remaining--) ;
    }

}
