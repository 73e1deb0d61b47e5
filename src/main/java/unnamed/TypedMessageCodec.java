/*
 * Extends Flutter's StandardMessageCodec with four sets of custom message types, chosen by the
 * variant field. writeValue marks a known value with a tag byte from 128 up, then writes its
 * fields as one ordered List. readValueOfType reverses this: it reads the List back and builds the
 * object from its elements by position, so the field order on both sides must match element for
 * element. Values of no custom type, including the field Lists themselves, go through the standard
 * codec. Variant 0 carries two settings types, 1 one toggle type, 2 one keyed setting, and any
 * other variant six types with tags 128 to 133.
 */
package unnamed;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public final class TypedMessageCodec extends StandardMessageCodec {
   /**
    * Shared instances, one per message set; tags repeat across sets, so a stream must be read by a
    * codec of the same variant that wrote it.
    */
   public static final TypedMessageCodec zeroTagCodec = new TypedMessageCodec(0);
   public static final TypedMessageCodec oneTagCodec = new TypedMessageCodec(1);
   public static final TypedMessageCodec twoTagCodec = new TypedMessageCodec(2);
   public static final TypedMessageCodec threeTagCodec = new TypedMessageCodec(3);
   /**
    * Selects the message set in both directions; 3 and any value above 2 use the last set.
    */
   public final int variant;

   public TypedMessageCodec(int variant) {
      this.variant = variant;
   }

   /**
    * Called by the standard codec with the type byte already read. Java bytes are signed, so tag
    * 128 written by writeValue arrives as -128, 129 as -127, and so on up to 133 as -123.
    */
   @Override
   public final Object readValueOfType(byte type, ByteBuffer buffer) {
      Object result = null;
      switch (this.variant) {
         case 0:
            if (type == -128) {
               // The fields follow as one encoded list; if the decoded value is not a List, result
               // stays null and null is returned.
               Object raw = readValue(buffer);
               List items = raw instanceof List ? (List) raw : null;
               if (items != null) {
                  // Indices match the order writeValue uses for FullSettings; a short list throws
                  // IndexOutOfBoundsException and an element of another type throws
                  // ClassCastException.
                  String appVersion = (String) items.get(0);
                  String platform = (String) items.get(1);
                  String osVersion = (String) items.get(2);
                  String flavor = (String) items.get(3);
                  String buildType = (String) items.get(4);
                  String cpuAbi = (String) items.get(5);
                  String manufacturer = (String) items.get(6);
                  String device = (String) items.get(7);
                  String model = (String) items.get(8);
                  result = new FullSettings(appVersion, platform, osVersion, flavor, buildType, cpuAbi, manufacturer, device, model);
               }
            } else if (type == -127) {
               Object raw = readValue(buffer);
               List items = raw instanceof List ? (List) raw : null;
               if (items != null) {
                  String key = (String) items.get(0);
                  String value = (String) items.get(1);
                  result = new BasicSettings(key, value);
               }
            } else {
               // Any other type byte, including the standard codec's own types, is decoded by
               // StandardMessageCodec.
               result = super.readValueOfType(type, buffer);
            }
            return result;
         case 1:
            if (type == -128) {
               Object raw = readValue(buffer);
               List items = raw instanceof List ? (List) raw : null;
               if (items != null) {
                  String keyRaw = (String) items.get(0);
                  String labelRaw = (String) items.get(1);
                  // Unboxing a null here throws NullPointerException, so the checked state must
                  // always be present; the String casts let a null through.
                  boolean isChecked = (Boolean) items.get(2);
                  String optionalRaw = (String) items.get(3);
                  String description = (String) items.get(4);
                  result = new ToggleSettings(keyRaw, labelRaw, isChecked, optionalRaw, description);
               }
            } else {
               result = super.readValueOfType(type, buffer);
            }
            return result;
         case 2:
            if (type == -128) {
               Object raw = readValue(buffer);
               List items = raw instanceof List ? (List) raw : null;
               if (items != null) {
                  // The kind travels as its int code, and the loop keeps the first ValueKind whose
                  // code matches.
                  int kindCode = (Integer) items.get(0);
                  ValueKind kind = null;

                  for (ValueKind candidate : ValueKind.values()) {
                     if (candidate.code == kindCode) {
                        kind = candidate;
                        break;
                     }
                  }

                  // an unknown kind code is an error
                  kind.getClass();
                  // Reached only when a kind matched; marker stays a boxed Boolean, so a null
                  // marker passes through.
                  String label = (String) items.get(1);
                  Boolean marker = (Boolean) items.get(2);
                  // Returns at once; a decoded value that is not a List falls through and null is
                  // returned.
                  return new KeyedSetting(kind, label, marker);
               }
            } else {
               result = super.readValueOfType(type, buffer);
            }
            return result;
         default:
            if (type == -128) {
               Object raw = readValue(buffer);
               List items = raw instanceof List ? (List) raw : null;
               if (items != null) {
                  String id = (String) items.get(0);
                  String region = (String) items.get(1);
                  String location = (String) items.get(2);
                  Object loadRaw = items.get(3);
                  long load;
                  // The standard codec may decode an integer as Integer or as Long depending on
                  // its size, so both are accepted; a load of 42 arriving as Integer is widened to
                  // 42L.
                  if (loadRaw instanceof Integer) {
                     load = ((Number) loadRaw).intValue();
                  } else {
                     load = (Long) loadRaw;
                  }

                  String ipv4 = (String) items.get(4);
                  String ipv6 = (String) items.get(5);
                  Object portRaw = items.get(6);
                  long port;
                  // Same rule as load: a port of 443 sent as Integer becomes 443L, and a value too
                  // large for an int arrives as Long.
                  if (portRaw instanceof Integer) {
                     port = ((Number) portRaw).intValue();
                  } else {
                     port = (Long) portRaw;
                  }

                  String country = (String) items.get(7);
                  result = new RangeSettings(id, region, location, load, ipv4, ipv6, port, country);
               }
            } else if (type == -127) {
               Object raw = readValue(buffer);
               List items = raw instanceof List ? (List) raw : null;
               if (items != null) {
                  String kind = (String) items.get(0);
                  String value = (String) items.get(1);
                  result = new LabelPair(kind, value);
               }
            } else if (type == -126) {
               Object raw = readValue(buffer);
               List items = raw instanceof List ? (List) raw : null;
               if (items != null) {
                  String first = (String) items.get(0);
                  String second = (String) items.get(1);
                  result = new ValuePair(first, second);
               }
            } else if (type == -125) {
               // Tags 131 and 132 (read as -125 and -124) are two record classes.
               Object raw = readValue(buffer);
               List items = raw instanceof List ? (List) raw : null;
               if (items != null) {
                  // Field decoding is left to ExtendedRecord.fromList; writeValue sends them as
                  // label, type, ipv4, ipv6, names, sixth, seventh.
                  result = ExtendedRecord.fromList(items);
               }
            } else if (type == -124) {
               Object raw = readValue(buffer);
               List items = raw instanceof List ? (List) raw : null;
               if (items != null) {
                  // Field decoding is left to InfoRecord.fromList; writeValue sends them as id,
                  // name, label, detail, extra, sixth, seventh.
                  result = InfoRecord.fromList(items);
               }
            } else if (type == -123) {
               Object raw = readValue(buffer);
               List items = raw instanceof List ? (List) raw : null;
               if (items != null) {
                  String first = (String) items.get(0);
                  String second = (String) items.get(1);
                  String third = (String) items.get(2);
                  String fourth = (String) items.get(3);
                  String fifth = (String) items.get(4);
                  String sixth = (String) items.get(5);
                  String seventh = (String) items.get(6);
                  String eighth = (String) items.get(7);
                  String ninth = (String) items.get(8);
                  // The tenth element is the entries list, taken as is without checking its
                  // element types.
                  List entries = (List) items.get(9);
                  result = new ExtendedSettings(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, entries);
               }
            } else {
               result = super.readValueOfType(type, buffer);
            }
            return result;
      }
   }

   /**
    * Each custom value is written as a one-byte tag followed by its fields as a List. The
    * recursive writeValue call gets that List, matches no custom type and hands it to the standard
    * codec, which in turn writes each element.
    */
   @Override
   public final void writeValue(ByteArrayOutputStream output, Object value) {
      switch (this.variant) {
         case 0:
            if (value instanceof FullSettings) {
               // write keeps the low eight bits, so 128 is the byte 0x80, which the reader sees as
               // -128.
               output.write(128);
               FullSettings settings = (FullSettings) value;
               Object[] fields = new Object[]{
                  settings.appVersion,
                  settings.platform,
                  settings.osVersion,
                  settings.flavor,
                  settings.buildType,
                  settings.cpuAbi,
                  settings.manufacturer,
                  settings.device,
                  settings.model
               };
               this.writeValue(output, Arrays.asList(fields));
            } else if (value instanceof BasicSettings) {
               output.write(129);
               BasicSettings settings = (BasicSettings) value;
               Object[] fields = new Object[]{settings.key, settings.value};
               this.writeValue(output, Arrays.asList(fields));
            } else {
               super.writeValue(output, value);
            }
            return;
         case 1:
            if (value instanceof ToggleSettings) {
               output.write(128);
               ToggleSettings settings = (ToggleSettings) value;
               Object[] fields = new Object[]{
                  settings.keyRaw,
                  settings.labelRaw,
                  settings.isChecked,
                  settings.optionalRaw,
                  settings.description
               };
               this.writeValue(output, Arrays.asList(fields));
            } else {
               super.writeValue(output, value);
            }
            return;
         case 2:
            if (value instanceof KeyedSetting) {
               output.write(128);
               KeyedSetting setting = (KeyedSetting) value;
               // The kind goes out as its code, the form the reader maps back through
               // ValueKind.values().
               Object[] fields = new Object[]{setting.kind.code, setting.label, setting.marker};
               this.writeValue(output, Arrays.asList(fields));
            } else {
               super.writeValue(output, value);
            }
            return;
         default:
            if (value instanceof RangeSettings) {
               output.write(128);
               RangeSettings settings = (RangeSettings) value;
               // load and port go out as the fields hold them; the reader accepts either Integer
               // or Long for both.
               Object[] fields = new Object[]{
                  settings.id,
                  settings.region,
                  settings.location,
                  settings.load,
                  settings.ipv4,
                  settings.ipv6,
                  settings.port,
                  settings.country
               };
               this.writeValue(output, Arrays.asList(fields));
            } else if (value instanceof LabelPair) {
               output.write(129);
               LabelPair pair = (LabelPair) value;
               Object[] fields = new Object[]{pair.kind, pair.value};
               this.writeValue(output, Arrays.asList(fields));
            } else if (value instanceof ValuePair) {
               output.write(130);
               ValuePair pair = (ValuePair) value;
               Object[] fields = new Object[]{pair.first, pair.second};
               this.writeValue(output, Arrays.asList(fields));
            } else if (value instanceof ExtendedRecord) {
               output.write(131);
               ExtendedRecord record = (ExtendedRecord) value;
               Object[] fields = new Object[]{
                  record.label, record.type, record.ipv4, record.ipv6, record.names, record.sixth, record.seventh
               };
               this.writeValue(output, Arrays.asList(fields));
            } else if (value instanceof InfoRecord) {
               output.write(132);
               InfoRecord record = (InfoRecord) value;
               Object[] fields = new Object[]{
                  record.id, record.name, record.label, record.detail, record.extra, record.sixth, record.seventh
               };
               this.writeValue(output, Arrays.asList(fields));
            } else if (value instanceof ExtendedSettings) {
               // Highest tag in this set; the reader maps it back from -123.
               output.write(133);
               ExtendedSettings settings = (ExtendedSettings) value;
               Object[] fields = new Object[]{
                  settings.first,
                  settings.second,
                  settings.third,
                  settings.fourth,
                  settings.fifth,
                  settings.sixth,
                  settings.seventh,
                  settings.eighth,
                  settings.ninth,
                  settings.entries
               };
               this.writeValue(output, Arrays.asList(fields));
            } else {
               // Everything else, including the field Lists written above, uses the standard
               // encoding.
               super.writeValue(output, value);
            }
            return;
      }
   }
}
