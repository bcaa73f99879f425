/*
 * Lists the outcomes DeleteFile, DeleteData, None and Error as bare constants with no numeric
 * codes.
 */
package kmbt.DCA.Common;

public enum EnCntrDataOp
{
	DeleteFile,
	DeleteData,
	None,
	Error
}
