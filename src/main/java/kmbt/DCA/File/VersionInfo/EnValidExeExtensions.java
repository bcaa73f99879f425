/*
 * Lists the two executable file extensions accepted, as lowercase constants.
 */
package kmbt.DCA.File.VersionInfo;

/**
 * Implement enumerator used for the valid type of executable filetypes
 */
public enum EnValidExeExtensions {
	exe, 
	dll
}
