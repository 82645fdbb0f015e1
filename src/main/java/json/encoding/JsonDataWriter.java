/*
 * Writes Java values as JSON through an android.util.JsonWriter. encodeValue chooses how to write
 * each value by its runtime type. It handles null, numbers, arrays, collections and maps directly,
 * then tries registered object encoders, registered value encoders and enums, and finally the
 * fallback encoder. Encoders call back into this writer, through f for named fields and through d
 * or e for bare values, so nested values recurse through putField and encodeValue. Every write
 * goes to the one JsonWriter, so calls must follow JSON nesting order.
 */
package json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import p4.b_2;
import p4.c_2;
import p4.d_2;
import p4.e_2;
import p4.f_2;

/** An {@link p4.d_2} that writes JSON data to a {@link android.util.JsonWriter}. */
public final class JsonDataWriter implements d_2, f_2 {

  /**
   * The constructor sets this to true and it is final. checkOpen throws IllegalStateException
   * whenever it is false.
   */
  public final boolean open;
  public final JsonWriter writer;
  public final Map objectEncoders;
  public final Map valueEncoders;
  public final c_2 fallbackEncoder;
  /**
   * When true, putField leaves out a null field entirely instead of writing name: null.
   */
  public final boolean ignoreNullValues;

  public JsonDataWriter(
      Writer writer,
      HashMap objectEncoders,
      HashMap valueEncoders,
      EntryEncoder fallbackEncoder,
      boolean ignoreNullValues) {
    this.open = true;
    this.writer = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  /**
   * Writes the field name from field.a, then the int, as one name/value pair of the object being
   * written.
   */
  @Override
  public final d_2 a(b_2 field, int value) throws IOException {

    this.checkOpen();
    this.writer.name(field.a);
    this.checkOpen();
    this.writer.value(value);

    return this;
  }

  @Override
  public final d_2 b(b_2 field, long value) throws IOException {

    this.checkOpen();
    this.writer.name(field.a);
    this.checkOpen();
    this.writer.value(value);

    return this;
  }

  @Override
  public final d_2 c(b_2 field, boolean value) throws IOException {

    this.checkOpen();
    this.writer.name(field.a);
    this.checkOpen();
    this.writer.value(value);

    return this;
  }

  /**
   * Writes a bare string with no name, as value encoders such as PrimitiveEncoder type 0 need. It
   * is valid only where JsonWriter expects a value, such as after a name or inside an array.
   */
  @Override
  public final f_2 d(String str) throws IOException {

    this.checkOpen();
    this.writer.value(str);

    return this;
  }

  @Override
  public final f_2 e(boolean z) throws IOException {

    this.checkOpen();
    this.writer.value(z);

    return this;
  }

  /**
   * A named field of any type, routed through putField so null handling and nested encoding apply.
   */
  @Override
  public final d_2 f(b_2 field, Object obj) throws IOException {
    return this.putField(field.a, obj);
  }

  @Override
  public final d_2 g(b_2 field, double value) throws IOException {

    this.checkOpen();
    this.writer.name(field.a);
    this.checkOpen();
    this.writer.value(value);

    return this;
  }

  public final JsonDataWriter encodeValue(Object obj) throws IOException {

    double[] dArr;
    // Null and Number are checked first, so boxed numbers never reach the encoder maps.
    if (obj == null) {

      this.writer.nullValue();

      return this;

    } else if (obj instanceof Number) {

      this.writer.value((Number) obj);

      return this;

    } else if (obj.getClass().isArray()) {

      // Byte arrays become one Base64 string, written with NO_WRAP (flag 2) so it has no line
      // breaks, instead of a JSON array of numbers.
      if (obj instanceof byte[]) {
        byte[] bArr = (byte[]) obj;

        this.checkOpen();
        this.writer.value(Base64.encodeToString(bArr, 2));

        return this;
      }

      this.writer.beginArray();

      if (obj instanceof int[]) {
        int[] iArr = (int[]) obj;

        int length = iArr.length;

        for (int i = 0; i < length; i++) {
          this.writer.value(iArr[i]);
        }

        this.writer.endArray();

        return this;

      } else if (obj instanceof long[]) {
        long[] jArr = (long[]) obj;

        int length2 = jArr.length;

        for (int i2 = 0; i2 < length2; i2++) {
          long j = jArr[i2];

          this.checkOpen();
          this.writer.value(j);
        }

        this.writer.endArray();

        return this;

      } else {

        if (obj instanceof double[]) {
          dArr = (double[]) obj;

          int length3 = dArr.length;

          for (int i2 = 0; i2 < length3; i2++) {
            this.writer.value(dArr[i2]);
          }

          this.writer.endArray();

          return this;
        }

        if (obj instanceof boolean[]) {
          boolean[] zArr = (boolean[]) obj;

          int length4 = zArr.length;

          for (int i2 = 0; i2 < length4; i2++) {
            this.writer.value(zArr[i2]);
          }

          this.writer.endArray();

          return this;
        }

        if (obj instanceof Number[]) {
          Number[] numberArr = (Number[]) obj;

          int length5 = numberArr.length;

          for (int i2 = 0; i2 < length5; i2++) {
            this.encodeValue(numberArr[i2]);
          }

          this.writer.endArray();

          return this;
        } else {
          // Number and Object arrays recurse per element, so arrays nest: an Object[] holding
          // Integer[]{1} and Integer[]{2,3} writes [[1],[2,3]].
          Object[] array = (Object[]) obj;

          int length6 = array.length;

          for (int i2 = 0; i2 < length6; i2++) {
            this.encodeValue(array[i2]);
          }

          this.writer.endArray();
        }
      }
    } else if (obj instanceof Collection) {
      Collection collection = (Collection) obj;

      this.writer.beginArray();

      for (Object obj2 : collection) {

        this.encodeValue(obj2);
      }

      this.writer.endArray();

      return this;

    } else if (obj instanceof Map) {
      // Maps become JSON objects, one field per entry through putField. A non-String key makes the
      // cast fail, and that is rethrown as EncodingException naming the key and its class.
      Map map = (Map) obj;

      this.writer.beginObject();

      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
        Object key = entry.getKey();

        try {
          this.putField((String) key, entry.getValue());
        } catch (ClassCastException e) {
          throw new EncodingException(
              String.format(
                  "Only String keys are currently supported in maps, got %s of type %s instead.",
                  key, key.getClass()),
              e);
        }
      }

      this.writer.endObject();

      return this;
    } else {

      Class cls = obj.getClass();

      // Object encoders get an open object around their call, so they write only fields. Value
      // encoders below get no wrapper and write one bare value.
      c_2 dictionary = (c_2) objectEncoders.get(cls);

      if (dictionary != null) {
        this.writer.beginObject();

        dictionary.a(obj, this);

        this.writer.endObject();

        return this;
      }

      Class cls2 = obj.getClass();

      e_2 dictionary2 = (e_2) valueEncoders.get(cls2);

      if (dictionary2 != null) {
        dictionary2.a(obj, this);

        return this;
      }

      // Enums with no registered encoder are written as getNumber() when they implement
      // NumberedEnum, and as name() otherwise.
      if (obj instanceof Enum) {
        if (obj instanceof NumberedEnum) {
          int number = ((NumberedEnum) obj).getNumber();

          this.checkOpen();
          this.writer.value(number);

          return this;
        } else {
          String name = ((Enum) obj).name();

          this.checkOpen();
          this.writer.value(name);

          return this;
        }
      }

      // Anything else goes to the fallback inside an object. With EncoderConfig's throwingEncoder,
      // that throws EncodingException naming the class.
      this.writer.beginObject();

      fallbackEncoder.a(obj, this);

      this.writer.endObject();

      return this;
    }

    return this;
  }

  /**
   * With ignoreNullValues, a null value writes nothing at all, not even the name. Otherwise null
   * is written as name: null. For a field a set to null and b set to 1, the output is {"b":1} or
   * {"a":null,"b":1}.
   */
  public final JsonDataWriter putField(String str, Object obj) throws IOException {

    if (this.ignoreNullValues) {

      if (obj == null) {

        return this;
      }

      this.checkOpen();

      this.writer.name(str);

      return this.encodeValue(obj);
    }
    this.checkOpen();
    this.writer.name(str);

    if (obj == null) {
      this.writer.nullValue();
    } else {
      this.encodeValue(obj);
    }

    return this;
  }

  public final void checkOpen() {
    if (!this.open) {
      throw new IllegalStateException(
          "Parent context used since this context was created. Cannot use this context anymore.");
    }
  }
}
