/*
 * Lists the operating system kinds WINDOWS and LINUX plus a NOTSUPPORTED constant.
 */
package kmbt.DCA.Common;

public enum EnOSType {
    WINDOWS,
    LINUX,
    NOTSUPPORTED
}
