/*
 * Finishes a suspended request by resuming its continuation with the reply bytes. Handlers of type
 * 0 check the CRC when AppPrefs.crcEnabled is set and pass on the bytes without it, while any
 * other type passes the bytes through unchanged. A null message cancels the continuation, and one
 * that is no longer active is not resumed.
 */
package app.bluetooth;

import app.ble2.AppPrefs;
import app.constants.ProtocolConstants;
import app.io.files.Logger2;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CancellableContinuation;

public final class ResponseHandler {
    public final int type;
    public final CancellableContinuation<byte[]> responder;

    public ResponseHandler(CancellableContinuation<byte[]> responder, int type) {
        this.type = type;
        this.responder = responder;
    }

    public final void handleData(byte[] responseMessage) {
        CancellableContinuation<byte[]> responder = this.responder;
        switch (this.type) {
            case 0:
                if (responseMessage == null) {
                    responder.cancel(null);
                } else if (responder.isActive()) {
                    if (AppPrefs.crcEnabled) {
                        try {
                            if (ResponseUtil.validateCrc(responseMessage)) {
                                responder.resumeWith(ResponseUtil.stripCrc(responseMessage));
                            } else {
                                // A bad CRC, or an exception while checking it, is not thrown: the
                                // continuation gets the ERROR_CODE_PATTERN_C bytes instead, so the
                                // caller has to compare the result against that pattern.
                                responder.resumeWith(CollectionsKt.toByteArray(ProtocolConstants.ERROR_CODE_PATTERN_C));
                            }
                        } catch (Exception e) {
                            Logger2.error("Exception", "Error while parsing CRC");
                            responder.resumeWith(CollectionsKt.toByteArray(ProtocolConstants.ERROR_CODE_PATTERN_C));
                        }
                    } else {
                        responder.resumeWith(responseMessage);
                    }
                }
                return;
            default:
                if (responseMessage == null) {
                    responder.cancel(null);
                } else if (responder.isActive()) {
                    responder.resumeWith(responseMessage);
                }
                return;
        }
    }
}
