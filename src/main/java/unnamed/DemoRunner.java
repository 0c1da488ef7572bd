package unnamed;

import java.util.Date;

public class DemoRunner {

    public static void printFirst(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSecond(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printThird(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFourth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printFifth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSixth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSeventh(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printEighth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNinth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printTenth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedB() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedC() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void logTimeOrderB() {
        long markerId = System.currentTimeMillis();
        if (System.currentTimeMillis() < markerId) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == markerId) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void logTimeOrderC() {
        long entryTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < entryTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == entryTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrappedD() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDate() {
        return new Date();
    }

    public void logTimeOrderD() {
        long entryTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < entryTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == entryTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getTimestamp() {
        return new Date();
    }

    public void logTimeOrderE() {
        long markerId = System.currentTimeMillis();
        if (System.currentTimeMillis() < markerId) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == markerId) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrappedE() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedF() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logTimeOrderF() {
        long entryTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < entryTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == entryTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getDateValue() {
        return new Date();
    }

    public void throwWrappedG() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate() {
        return new Date();
    }

    public void logTimeOrderG() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void logTimeOrderH() {
        long entryTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < entryTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == entryTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrappedH() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public void idle() {
    for (int i = 0; i < 10; i++) {

    }
}

public void waitBriefly() {
    for (int i = 0; i < 10; i++) {

    }
}

public void pauseBriefly() {
    for (int i = 0; i < 10; i++) {

    }
}

    public void delayTicks() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void burnCycles() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void stall() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spin() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void loopIdle() {
        for (int i = 0; i < 10; i++) {

        }
    }


}
