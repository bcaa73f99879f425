/*
 * Categories carried by CSRCErrorInfo; the set includes Success alongside the failure kinds.
 */
package kmbt.DCA.CSRCWebIF;

public enum EnErrorType {
   Success, SettingFileErr, CSRCCommFailErr, DCAErr, CSRCErr, CSRCConnectErr, CommHistSaveErr, DCAAdapterMailSendErr;
}
