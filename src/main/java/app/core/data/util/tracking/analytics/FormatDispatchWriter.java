/*
 * Encodes barcode contents by choosing a writer for the requested format and delegating to it,
 * passing contents, format and hints through unchanged. A new writer instance is created on every
 * call, so encodings share no writer state.
 */
package app.core.data.util.tracking.analytics;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.oned.Code128Writer;

import java.util.EnumMap;

/**
 * Picks the writer for the requested barcode format and encodes the contents with it.
 */
public final class FormatDispatchWriter implements BarcodeWriter {
    @Override
    public final BarcodeMatrix encode(String contents,
                               BarcodeFormat format,
                               EnumMap hints) throws WriterException {

        BarcodeWriter barCodeWriter;
        // Maps each supported format to its writer. Any other format fails with
        // IllegalArgumentException before anything is encoded, and a null format throws
        // NullPointerException at the switch itself.
        switch (format) {
            case QR_CODE:
                barCodeWriter = new QrCodeWriter();
                break;
            case DATA_MATRIX:
                barCodeWriter = new DataMatrixWriter();
                break;
            case UPC_A:
                barCodeWriter = new UpcAWriter();
                break;
            case UPC_E:
                barCodeWriter = new UpcEWriter();
                break;
            case EAN_8:
                barCodeWriter = new Ean8Writer();
                break;
            case EAN_13:
                barCodeWriter = new Ean13Writer();
                break;
            case CODE_39:
                barCodeWriter = new Code39Writer();
                break;
            case CODE_93:
                barCodeWriter = new Code93Writer();
                break;
            case CODE_128:
                // Fully qualified because the single-type import of the library's Code128Writer
                // would otherwise shadow the same-named class in this package.
                barCodeWriter = new app.core.data.util.tracking.analytics.Code128Writer();
                break;
            case ITF:
                barCodeWriter = new ItfWriter();
                break;
            case PDF_417:
                barCodeWriter = new DeviceUtils();
                break;
            case CODABAR:
                barCodeWriter = new CodabarWriter();
                break;
            case AZTEC:
                barCodeWriter = new ViewFinder();
                break;
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }

        // The chosen writer receives the same format it was chosen for, and any WriterException it
        // throws propagates to the caller.
        return barCodeWriter.encode(contents, format, hints);
    }

}
