package app.bluetooth;

import app.ble2.AppPrefs;
import app.constants.ProtocolConstants;
import app.io.files.Logger2;

import h3.X_2;

public final class ResponseHandler {
    public final int type;
    public final h3.f_2 responder;

    public ResponseHandler(h3.f_2 responder, int type) {
        this.type = type;
        this.responder = responder;
    }

    public final void handleData(byte[] responseMessage) {
        h3.f_2 responder = this.responder;
        switch (this.type) {
            // Type 0 checks and strips the CRC when crcEnabled. Other types always pass the bytes
            // through unchanged.
            case 0:
                if (responseMessage == null) {
                    responder.m(null);
                } else if (h3.f_2.g.get(responder) instanceof X_2) {
                    if (AppPrefs.crcEnabled) {
                        try {
                            if (ResponseUtil.validateCrc(responseMessage)) {
                                responder.b(ResponseUtil.stripCrc(responseMessage));
                            } else {
                                // A bad CRC, or any exception while checking it, delivers
                                // ERROR_CODE_PATTERN_C instead of failing the responder.
                                responder.b(O2.i.V0(ProtocolConstants.ERROR_CODE_PATTERN_C));
                            }
                        } catch (Exception e) {
                            Logger2.error("Exception", "Error while parsing CRC");
                            responder.b(O2.i.V0(ProtocolConstants.ERROR_CODE_PATTERN_C));
                        }
                    } else {
                        responder.b(responseMessage);
                    }
                }
                return;
            default:
                if (responseMessage == null) {
                    responder.m(null);
                } else if (h3.f_2.g.get(responder) instanceof X_2) {
                    responder.b(responseMessage);
                }
                return;
        }
    }
}
