/*
 * Command kinds that getCommandName turns into the REQ, RES or CMD subject codes.
 */
package kmbt.DCA.CSRCWebIF;

public enum EnComCommandType {
    REQUEST, RESPONSE, COMMAND;
}
