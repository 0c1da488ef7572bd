/*
 * Collects the same kinds of standalone probes as ProbeSuiteA under a different set of names:
 * static message printers, clock comparisons, Date factories, wrapped-exception throwers and empty
 * countdown loops. The class declares no fields, so no call affects another. Apart from the static
 * printers' args arrays, which go unread, none of the methods takes input. Every text goes through
 * StringDecoder.decode, so output and exception messages rest on that decoder alone.
 */
package unnamed;

import java.util.Date;

public class ProbeSuiteB {

    /**
     * args goes unread, so any array, including null, leads to the same single println of the
     * decoded text.
     */
    public static void printNoticeBuxingzhe(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoticeJueshi(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoticeKTwo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoticeM(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoticeN(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoticeQTwo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoticeS(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoticeT(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoticeXiaoniu(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoticeYongshi(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Compares a first clock reading with two later ones, one per test, and exactly one println
     * runs. Example: with before at 5000, a first re-read of 5000 fails the less-than test. A
     * second re-read of 5001 then fails the equality test as well, so the last branch prints even
     * though the clock had not moved at the first test.
     */
    public void checkClockB() {
        long beforeMillis = System.currentTimeMillis();
        // This is true only when the wall clock is moved backwards between the two reads.
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockD() {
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
     * Each call builds a new mutable Date holding the current time in milliseconds; changing the
     * returned object does not affect later calls.
     */
    public Date currentDateE() {
        return new Date();
    }

    /**
     * Cannot return normally. The local try throws a checked Exception, and its catch turns that
     * into a RuntimeException with the Exception as cause, so the method needs no throws clause. A
     * caller catching RuntimeException reaches the decoded message through
     * getCause().getMessage().
     */
    public void throwWrappedF() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            // The cause constructor gives the RuntimeException the message cause.toString(), so
            // its text begins with the Exception class name.
            throw new RuntimeException(cause);
        }
    }

    public Date currentDateGongniu() {
        return new Date();
    }

    public void checkClockH() {
        long beforeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockHuojian() {
        long beforeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockHuren() {
        long beforeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == beforeMillis) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date currentDateI() {
        return new Date();
    }

    public Date currentDateJuejin() {
        return new Date();
    }

    public void checkClockKaituozhe() {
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
     * Same body as throwWrappedF; only the method name in the stack trace differs for a caller.
     */
    public void throwWrappedL() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public Date currentDateLaoying() {
        return new Date();
    }

    public Date currentDateLeiting() {
        return new Date();
    }

    public void throwWrappedMachi() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public Date currentDateP() {
        return new Date();
    }

    public Date currentDateQishi() {
        return new Date();
    }

    public Date currentDateR() {
        return new Date();
    }

    public void throwWrappedTaiyang() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    public void throwWrappedTihu() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception cause) {
            throw new RuntimeException(cause);
        }
    }

    /**
     * Ten empty iterations, with remaining going 10, 9, and down to 1 before the test fails at 0;
     * the method neither reads nor changes any state.
     */
    public void spinWaitA() {
        for (int remaining = 10; remaining > 0; remaining--) ;
    }

    public void spinWaitC() {
        for (int remaining = 10; remaining > 0; remaining--) ;
    }

    public void spinWaitG() {
        for (int remaining = 10; remaining > 0; remaining--) ;
    }

    public void spinWaitHuixiong() {
        for (int remaining = 10; remaining > 0; remaining--) ;
    }

    public void spinWaitJ() {
        for (int remaining = 10; remaining > 0; remaining--) ;
    }

    public void spinWaitKaierteren() {
        for (int remaining = 10; remaining > 0; remaining--) ;
    }

    public void spinWaitLanwang() {
        for (int remaining = 10; remaining > 0; remaining--) ;
    }

    public void spinWaitMenglong() {
        for (int remaining = 10; remaining > 0; remaining--) ;
    }

    public void spinWaitO() {
        for (int remaining = 10; remaining > 0; remaining--) ;
    }

    /**
     * Same ten-pass empty countdown as spinWaitA.
     */
    public void spinWaitQishiliuren() {
        for (int remaining = 10; remaining > 0; remaining--) ;
    }

}
