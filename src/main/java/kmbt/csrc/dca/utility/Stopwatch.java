/*
 * Measures elapsed time with System.nanoTime and reports it as nanoseconds, whole milliseconds or
 * a TimeSpan. start and stop only act when the running flag changes, so repeated calls are
 * ignored. While running, readings use the current time; after stop they use the stored stop time.
 */
package kmbt.csrc.dca.utility;

public class Stopwatch
{  
    private long startTime;  
    private long stopTime;  
    private boolean isRunning;  

    public boolean isRunning() {return isRunning;}

    public Stopwatch() {  
        startTime = 0;  
        stopTime = 0;  
    }  

    public static Stopwatch startNew() {
        Stopwatch sw = new Stopwatch();
        sw.start();
        return sw;
    }
    public void start(){  
        if (!isRunning){  
            // Starting again after stop overwrites startTime, so time does not add up across
            // pauses; only the latest run is measured.
            startTime = System.nanoTime();  
            isRunning  = true;  
        }  
    }  

    public void stop(){  
        if(isRunning){  
            stopTime = System.nanoTime();  
            isRunning = false;  
        }  
    }  

    public void restart() {
        reset();
        start();
    }
    public void reset(){  
        // stop first clears the running flag, so with both times zeroed the reading is 0 until the
        // next start.
        stop();  
        startTime = 0;  
        stopTime = 0;  
    }  

    public TimeSpan elapsed() {  
        return new TimeSpan(elapsedNanoseconds());
    }  
    public long elapsedNanoseconds() {
        long elapsedNanoSec = 0;
        if (isRunning) {
            elapsedNanoSec = System.nanoTime() - startTime;
        }
        else {
            elapsedNanoSec = stopTime - startTime;
        }
        return elapsedNanoSec;
    }

    public long elapsedMilliseconds() {
        long elapsedNanoSec = elapsedNanoseconds();
        // The division is done in double and the cast truncates, so 2,999,999 ns gives 2 ms.
        return (long)(elapsedNanoSec / 1e6);
    }

}
