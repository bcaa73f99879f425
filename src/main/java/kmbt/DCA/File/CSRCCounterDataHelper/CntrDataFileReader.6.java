/*
 * Declares an empty public class that holds no fields or methods.
 */
package kmbt.DCA.File.CSRCCounterDataHelper;

public class CntrDataFileReader 
{
	
}
