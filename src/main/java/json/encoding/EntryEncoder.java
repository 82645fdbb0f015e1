/*
 * Encodes its first argument into the context given as its second, with the behaviour picked by
 * type. Type 1 writes a Map.Entry as two fields. Type 0 and any other type throw EncodingException
 * naming the object's class.
 */
package json.encoding;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

import p4.c_2;
import p4.d_2;

import s4.g;

public final class EntryEncoder implements c_2 {

    public final int type;

    public EntryEncoder(int type) {

        this.type = type;
    }

    @Override
    public final void a(Object obj, Object dictionary) throws IOException {

        switch (this.type) {

            case 0:  // throwingEncoder
                p4.d_2 dictionary2 = (p4.d_2) dictionary;

                throw new EncodingException("Couldn't find encoder for type "
                        + obj.getClass().getCanonicalName());

            case 1:  // writes a Map.Entry as its key and value fields

                Map.Entry entry = (Map.Entry) obj;
                d_2 encoding = (d_2) dictionary;
                // Through JsonDataWriter, f writes each one as a named field via putField, so the
                // key and value may be any type that writer can encode.
                encoding.f(g.g, entry.getKey());
                encoding.f(g.h, entry.getValue());

                return;

            default:
                d_2 context = (d_2) dictionary;

                throw new EncodingException("Couldn't find encoder for type "
                        + obj.getClass().getCanonicalName());
        }
    }
}
