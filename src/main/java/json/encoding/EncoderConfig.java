/*
 * Collects the encoders a JSON writer uses, keyed by class. objectEncoders holds types written as
 * JSON objects, and valueEncoders holds types written as single values. The constructor presets
 * String, Boolean and Date as values.
 */
package json.encoding;

import java.util.Date;
import java.util.HashMap;

import p4.c_2;

public final class EncoderConfig implements q4.a_2 {

  public static final EntryEncoder throwingEncoder = new EntryEncoder(0);
  public static final PrimitiveEncoder stringEncoder = new PrimitiveEncoder(0);
  public static final PrimitiveEncoder booleanEncoder = new PrimitiveEncoder(1);
  public static final DateEncoder dateEncoder = new DateEncoder();

  public final HashMap objectEncoders;
  public final HashMap valueEncoders;
  public final EntryEncoder fallbackEncoder;

  public boolean ignoreNullValues = false;

  public EncoderConfig() {

    this.objectEncoders = new HashMap();
    this.valueEncoders = new HashMap();
    this.fallbackEncoder = throwingEncoder;

    this.valueEncoders.put(String.class, stringEncoder);
    this.objectEncoders.remove(String.class);
    this.valueEncoders.put(Boolean.class, booleanEncoder);
    this.objectEncoders.remove(Boolean.class);
    this.valueEncoders.put(Date.class, dateEncoder);
    this.objectEncoders.remove(Date.class);
  }

  @Override
  public final q4.a_2 a(Class cls,
      c_2 encoder) {
    // Removing the class from valueEncoders keeps it in one map only, so an object encoder
    // replaces any preset value encoder. Returns this for chaining.
    this.objectEncoders.put(cls, encoder);
    this.valueEncoders.remove(cls);

    return this;
  }
}
