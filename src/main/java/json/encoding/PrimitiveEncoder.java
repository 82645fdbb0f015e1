/*
 * Writes a String (type 0) or a Boolean (any other type) as a bare value through the context's d
 * or e. EncoderConfig registers one of each as value encoders.
 */
package json.encoding;

import java.io.IOException;

import p4.e_2;
import p4.f_2;

public final class PrimitiveEncoder implements e_2 {

    public final int type;

    public PrimitiveEncoder(int type) {

        this.type = type;
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {

        switch (this.type) {

            case 0:
                f_2 encoding = (f_2) obj2;
                String string = (String) obj;
                encoding.d(string);

                return;
            default:
                // Unboxes the Boolean. encodeValue writes null itself, so a null from that path
                // never reaches here.
                Boolean bool = (Boolean) obj;

                f_2 context = (f_2) obj2;
                context.e(bool);
        }
    }
}
