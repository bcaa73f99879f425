/*
 * Enumerates three communication types, Http, Smtp and Pop, for communication checks.
 */
package kmbt.DCA.Task.CSRCCommCheck;

/**
 * This enumerator defines the predefined communication types for communication check.
 * 
 */
public enum EnCommChkType {
    Http, Smtp, Pop
}
