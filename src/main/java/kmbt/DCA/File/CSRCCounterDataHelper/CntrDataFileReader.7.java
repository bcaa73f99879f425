/*
 * Declares an empty public class with no fields or methods.
 */
package kmbt.DCA.File.CSRCCounterDataHelper;

/**
 * Only the implicit no-argument constructor exists, so instances hold no state.
 */
public class CntrDataFileReader {

}
