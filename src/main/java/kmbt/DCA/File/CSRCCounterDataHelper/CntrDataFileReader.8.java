/*
 * Declares an empty public class that holds no state or behavior.
 */
package kmbt.DCA.File.CSRCCounterDataHelper;

public class CntrDataFileReader {
}
