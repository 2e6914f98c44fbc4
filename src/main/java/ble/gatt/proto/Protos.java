/*
 * Builds, writes and parses the protobuf-lite messages carried as bytes between the plug-in and
 * its Dart side. Each message class keeps its fields in private members and writes them in
 * field-number order in writeTo, and getSerializedSize sums the same fields under the same
 * conditions and caches the result in memoizedSerializedSize. A field at its default (0, false,
 * "", empty bytes, null message, empty list or map) costs no bytes. dynamicMethod is the one hook
 * the protobuf-lite base class calls to create instances and builders, merge (VISIT), freeze
 * collections (MAKE_IMMUTABLE), parse (MERGE_FROM_STREAM) and get the parser. MERGE_FROM_STREAM is
 * handled only by Int32Value, AdvertisementData, WriteCharacteristicResponse and the classes whose
 * names end in Request. Builders start from each class's DEFAULT_INSTANCE and call copyOnWrite
 * before writing into their instance.
 */
package ble.gatt.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * The messages exchanged with the Dart side as protobuf bytes. Requests are parsed from the method
 * channel's arguments; replies and events are built and written. Each message's class comment gives
 * its field numbers.
 */
public final class Protos {
   /**
    * Private and empty: Protos holds only nested static types, so nothing creates an instance of
    * it.
    */
   private Protos() {
   }

   /**
    * A wrapped int32: value (1).
    */
   public static final class Int32Value extends GeneratedMessageLite<Int32Value, Int32Value.Builder> {
      /**
       * The shared default Int32Value, with value 0. Builders start from it, getDefaultInstance
       * and AdvertisementData.getTxPower hand it out for an unset value, and a finished
       * MERGE_FROM_STREAM returns it.
       */
      private static final Int32Value DEFAULT_INSTANCE = new Int32Value();
      /**
       * Created lazily by GET_PARSER under a lock on the class; volatile so that the unlocked null
       * check in another thread sees a fully built parser.
       */
      private static volatile Parser<Int32Value> PARSER;
      /**
       * Zero doubles as unset: writeTo, getSerializedSize and VISIT all read 0 as absent, so an
       * explicit 0 takes no bytes and cannot be told apart from no value at all.
       */
      private int value;

      static {
         // Runs once at class initialization, after DEFAULT_INSTANCE exists, so the default has
         // been through makeImmutable before any builder or getDefaultInstance caller can reach
         // it.
         DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Fields keep their Java defaults; instances come only from the static field and from the
       * NEW_MUTABLE_INSTANCE case.
       */
      private Int32Value() {
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         // Example: value 5 writes the tag byte 8 and then 5, two bytes in all. A negative int32
         // is sign-extended to a ten-byte varint, so -1 costs eleven bytes with its tag.
         if(this.value != 0) {
            output.writeInt32(1, this.value);
         }
      }

      @Override
      public int getSerializedSize() {
         // The first call computes and stores the size; later calls return it without looking at
         // value again, so value must not change once the size has been taken.
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         if(this.value != 0) {
            // computeInt32Size adds one tag byte to the varint length: for 300 the varint needs
            // two bytes, giving 3, the same count writeTo produces.
            size += CodedOutputStream.computeInt32Size(1, this.value);
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         // The protobuf-lite base class routes its generic operations through this switch; each
         // case answers one MethodToInvoke.
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            // A blank instance, separate from the shared default, so whoever asked for it may fill
            // its field.
            return new Int32Value();
         case NEW_BUILDER:
            return new Int32Value.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            Int32Value other = (Int32Value)arg1;
            // Presence is value != 0 on both sides. With the merge visitor a non-zero value in
            // other replaces this one, while a zero in other leaves this one as it was.
            this.value = visitor.visitInt(this.value != 0, this.value, other.value != 0, other.value);
            return this;
         case MERGE_FROM_STREAM:
            CodedInputStream input = (CodedInputStream)arg0;
            try {
               // Tag 8 is field 1 as a varint; any other field is skipped.
               for(int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                  if(tag == 8) {
                     // readInt32 reads the varint and keeps its low 32 bits. When tag 8 occurs
                     // twice, the later value overwrites the earlier one.
                     this.value = input.readInt32();
                  } else if(!input.skipField(tag)) {
                     // skipField answers false for a tag that closes a group, which ends the loop
                     // just as tag 0 does; the field read so far stays set.
                     break;
                  }
               }
            } catch (IOException e) {
               // An IOException leaves as an InvalidProtocolBufferException, reused if it already
               // is one, tagged with this partly filled message and wrapped in a RuntimeException,
               // because dynamicMethod declares no checked exceptions.
               throw new RuntimeException((e instanceof InvalidProtocolBufferException ? (InvalidProtocolBufferException)e : new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
            // The parsed value lives in this instance; what is returned is the shared default, not
            // the parsed message.
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            // Double-checked locking: the unlocked test skips the lock once PARSER exists, and the
            // locked test keeps two threads that both saw null from building two parsers.
            if(PARSER == null) {
               synchronized(Int32Value.class) {
                  if(PARSER == null) {
                     // The parser is built around DEFAULT_INSTANCE, so the default must already
                     // exist when GET_PARSER is first asked, which the static field guarantees.
                     PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  }
               }
            }
            return PARSER;
         case IS_INITIALIZED:
            // Answers with a non-null object whatever the field holds, since no field here is
            // checked.
            return DEFAULT_INSTANCE;
         default:
            // Any request not listed above, such as GET_DEFAULT_INSTANCE or MAKE_IMMUTABLE, gets
            // null.
            return null;
         }
      }

      /**
       * Returns the one shared instance each time, never a new one.
       */
      public static Int32Value getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      /**
       * getParserForType goes back through dynamicMethod's GET_PARSER case, so every call returns
       * the same lazily built PARSER.
       */
      public static Parser<Int32Value> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * Declares no setters, so its instance changes only through the base builder's merge
       * methods, which AdvertisementData uses when a txPower record repeats.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<Int32Value, Int32Value.Builder> {
         private Builder() {
            super(Int32Value.DEFAULT_INSTANCE);
         }
      }
   }

   /**
    * The adapter's state: state (1), a State numbered from 0 in the order listed.
    */
   public static final class BluetoothState extends GeneratedMessageLite<BluetoothState, BluetoothState.Builder> {
      /**
       * The shared default BluetoothState, whose state is 0, that is UNKNOWN; newBuilder starts
       * every builder from it.
       */
      private static final BluetoothState DEFAULT_INSTANCE = new BluetoothState();
      /**
       * Holds a State ordinal rather than the enum, so 0 (UNKNOWN) doubles as unset and is never
       * written.
       */
      private int state;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private BluetoothState() {
      }

      /**
       * toBuilder on the default gives a builder whose instance starts with state UNKNOWN.
       */
      public static BluetoothState.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(this.state != 0) {
            // Example: ON has ordinal 3, so the bytes are 8 and 3. UNKNOWN writes nothing, so an
            // empty reply and an UNKNOWN state read the same on the other side.
            output.writeEnum(1, this.state);
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         if(this.state != 0) {
            // An enum is sized like an int32 varint; ordinals 1 to 5 each fit one byte, so any set
            // state costs exactly 2 bytes.
            size += CodedOutputStream.computeEnumSize(1, this.state);
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new BluetoothState();
         case NEW_BUILDER:
            return new BluetoothState.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            BluetoothState other = (BluetoothState)arg1;
            // Same presence rule as writeTo: with the merge visitor a non-zero state in other
            // wins, while UNKNOWN in other keeps this one's state.
            this.state = visitor.visitInt(this.state != 0, this.state, other.state != 0, other.state);
            return this;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         // Parsing and parser requests have no case here and, like every other unlisted request,
         // get null.
         default:
            return null;
         }
      }

      /**
       * The declaration order is the wire numbering, because setState stores ordinal(): moving or
       * inserting a constant changes the number sent for every constant after it.
       */
      public enum State {
         UNKNOWN,
         OFF,
         TURNING_ON,
         ON,
         TURNING_OFF,
         UNAUTHORIZED
      }

      public static final class Builder extends GeneratedMessageLite.Builder<BluetoothState, BluetoothState.Builder> {
         private Builder() {
            super(BluetoothState.DEFAULT_INSTANCE);
         }

         public BluetoothState.Builder setState(State value) {
            this.copyOnWrite();
            // A null value fails with NullPointerException at ordinal(), after copyOnWrite has
            // already run.
            this.instance.state = value.ordinal();
            return this;
         }
      }
   }

   /**
    * A device: deviceAddress (1), name (2) and type (3), a Type numbered from 0 in the order
    * listed.
    */
   public static final class BluetoothDevice extends GeneratedMessageLite<BluetoothDevice, BluetoothDevice.Builder> {
      /**
       * The shared default device, with empty strings and type 0; newBuilder starts from it.
       */
      private static final BluetoothDevice DEFAULT_INSTANCE = new BluetoothDevice();
      /**
       * Strings start as "" rather than null, because writeTo, getSerializedSize and VISIT call
       * isEmpty on them.
       */
      private String deviceAddress = "";
      private String name = "";
      /**
       * A Type ordinal; 0 (UNKNOWN) is left unwritten.
       */
      private int type;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private BluetoothDevice() {
      }

      public static BluetoothDevice.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         // Example: address "AB" writes tag 10, length 2 and then the two bytes, 4 in all. Empty
         // strings are skipped.
         if(!this.deviceAddress.isEmpty()) {
            output.writeString(1, this.deviceAddress);
         }
         if(!this.name.isEmpty()) {
            output.writeString(2, this.name);
         }
         if(this.type != 0) {
            // Type LE has ordinal 2 and goes out as tag 24 then 2; UNKNOWN is skipped.
            output.writeEnum(3, this.type);
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         if(!this.deviceAddress.isEmpty()) {
            // computeStringSize counts UTF-8 bytes, not chars: a name made of one é is 2 bytes, so
            // its field costs 1 + 1 + 2 = 4.
            size += CodedOutputStream.computeStringSize(1, this.deviceAddress);
         }
         if(!this.name.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.name);
         }
         if(this.type != 0) {
            size += CodedOutputStream.computeEnumSize(3, this.type);
         }
         // Stored so that a parent's computeMessageSize and the later writeMessage length prefix
         // both use one count instead of summing the fields twice.
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new BluetoothDevice();
         case NEW_BUILDER:
            return new BluetoothDevice.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            BluetoothDevice other = (BluetoothDevice)arg1;
            // An empty string counts as absent on either side, so merging in a device with no name
            // keeps this device's name.
            this.deviceAddress = visitor.visitString(!this.deviceAddress.isEmpty(), this.deviceAddress, !other.deviceAddress.isEmpty(), other.deviceAddress);
            this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
            this.type = visitor.visitInt(this.type != 0, this.type, other.type != 0, other.type);
            return this;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         default:
            return null;
         }
      }

      /**
       * Reordering these constants changes what setType sends for every later constant, since
       * ordinal() is the wire value.
       */
      public enum Type {
         UNKNOWN,
         CLASSIC,
         LE,
         DUAL
      }

      public static final class Builder extends GeneratedMessageLite.Builder<BluetoothDevice, BluetoothDevice.Builder> {
         private Builder() {
            super(BluetoothDevice.DEFAULT_INSTANCE);
         }

         public BluetoothDevice.Builder setDeviceAddress(String value) {
            this.copyOnWrite();
            // No null check: callers must pass a non-null string, since writeTo, getSerializedSize
            // and VISIT call isEmpty on the field. Pass "" to leave it unset.
            this.instance.deviceAddress = value;
            return this;
         }

         public BluetoothDevice.Builder setName(String value) {
            this.copyOnWrite();
            this.instance.name = value;
            return this;
         }

         public BluetoothDevice.Builder setType(Type value) {
            this.copyOnWrite();
            // Stores ordinal(); a null Type fails with NullPointerException here.
            this.instance.type = value.ordinal();
            return this;
         }
      }
   }

   /**
    * One scan result: device (1), advertisementData (2) and rssi (3).
    */
   public static final class ScanResult extends GeneratedMessageLite<ScanResult, ScanResult.Builder> {
      /**
       * The shared default ScanResult, with no device, no advertisement data and rssi 0.
       */
      private static final ScanResult DEFAULT_INSTANCE = new ScanResult();
      /**
       * Null marks a nested message as unset; each is written only when a setter stored one.
       */
      private BluetoothDevice device;
      private AdvertisementData advertisementData;
      private int rssi;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private ScanResult() {
      }

      public static ScanResult.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(this.device != null) {
            // writeMessage puts tag 10, then the device's size as a varint, then the device's own
            // bytes, so the nested size is taken before any of its fields are written.
            output.writeMessage(1, this.device);
         }
         if(this.advertisementData != null) {
            output.writeMessage(2, this.advertisementData);
         }
         if(this.rssi != 0) {
            // An rssi of 0 is not written. A negative rssi is sign-extended, so a value such as
            // -60 takes a ten-byte varint and 11 bytes with its tag.
            output.writeInt32(3, this.rssi);
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         if(this.device != null) {
            // A nested message costs tag + length varint + its own size: a 4-byte device adds 6,
            // and one of 200 bytes adds 1 + 2 + 200 = 203 because the length then needs two varint
            // bytes.
            size += CodedOutputStream.computeMessageSize(1, this.device);
         }
         if(this.advertisementData != null) {
            size += CodedOutputStream.computeMessageSize(2, this.advertisementData);
         }
         if(this.rssi != 0) {
            size += CodedOutputStream.computeInt32Size(3, this.rssi);
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new ScanResult();
         case NEW_BUILDER:
            return new ScanResult.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            ScanResult other = (ScanResult)arg1;
            // With the merge visitor, two present messages are merged field by field, and a null
            // on one side keeps the other side's message.
            this.device = visitor.visitMessage(this.device, other.device);
            this.advertisementData = visitor.visitMessage(this.advertisementData, other.advertisementData);
            // rssi follows the zero-is-absent rule, so an rssi of 0 in other does not replace a
            // reading here.
            this.rssi = visitor.visitInt(this.rssi != 0, this.rssi, other.rssi != 0, other.rssi);
            return this;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         default:
            return null;
         }
      }

      public static final class Builder extends GeneratedMessageLite.Builder<ScanResult, ScanResult.Builder> {
         private Builder() {
            super(ScanResult.DEFAULT_INSTANCE);
         }

         public ScanResult.Builder setDevice(BluetoothDevice value) {
            this.copyOnWrite();
            // Stores the given message itself with no null check; passing null leaves the field
            // unset, as in a fresh ScanResult.
            this.instance.device = value;
            return this;
         }

         public ScanResult.Builder setAdvertisementData(AdvertisementData value) {
            this.copyOnWrite();
            this.instance.advertisementData = value;
            return this;
         }

         public ScanResult.Builder setRssi(int value) {
            this.copyOnWrite();
            this.instance.rssi = value;
            return this;
         }
      }
   }

   /**
    * A characteristic's property flags, each a bool: broadcast (1), read (2),
    * writeWithoutResponse (3), write (4), notify (5), indicate (6), authenticatedSignedWrites (7),
    * extendedProperties (8), notifyEncryptionRequired (9), indicateEncryptionRequired (10).
    */
   public static final class CharacteristicProperties extends GeneratedMessageLite<CharacteristicProperties, CharacteristicProperties.Builder> {
      /**
       * The shared default with all ten flags false, which writes zero bytes.
       */
      private static final CharacteristicProperties DEFAULT_INSTANCE = new CharacteristicProperties();
      /** Indexed by field number less one. */
      private final boolean[] flags = new boolean[10];

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private CharacteristicProperties() {
      }

      public static CharacteristicProperties.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         // Walks the flags in field order and writes only the true ones, so a false flag is
         // indistinguishable from an absent one.
         for(int index = 0; index < this.flags.length; ++index) {
            if(this.flags[index]) {
               // Example: read and notify set gives fields 2 and 5, each a tag byte plus a 1, four
               // bytes in all.
               output.writeBool(index + 1, true);
            }
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         for(int index = 0; index < this.flags.length; ++index) {
            if(this.flags[index]) {
               // Every field number here is at most 10, so each tag fits one byte (10 << 3 = 80 <
               // 128) and each true flag adds exactly 2; all ten set gives 20.
               size += CodedOutputStream.computeBoolSize(index + 1, true);
            }
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            // A new instance gets its own ten-element array, since the field initializer runs for
            // each object.
            return new CharacteristicProperties();
         case NEW_BUILDER:
            return new CharacteristicProperties.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            CharacteristicProperties other = (CharacteristicProperties)arg1;
            for(int index = 0; index < this.flags.length; ++index) {
               // Presence equals the flag's value, so with the merge visitor a true in other sets
               // the flag and a false in other never clears one.
               this.flags[index] = visitor.visitBoolean(this.flags[index], this.flags[index], other.flags[index], other.flags[index]);
            }
            return this;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         default:
            return null;
         }
      }

      public static final class Builder extends GeneratedMessageLite.Builder<CharacteristicProperties, CharacteristicProperties.Builder> {
         private Builder() {
            super(CharacteristicProperties.DEFAULT_INSTANCE);
         }

         /**
          * Turns the field number into the array slot. A field outside 1 to 10 throws
          * ArrayIndexOutOfBoundsException after copyOnWrite; the public setters pass only 1 to 10.
          */
         private CharacteristicProperties.Builder set(int field, boolean value) {
            this.copyOnWrite();
            this.instance.flags[field - 1] = value;
            return this;
         }

         /**
          * Each public setter hands set a fixed field number; changing one moves that flag to a
          * different field on the wire and in the array.
          */
         public CharacteristicProperties.Builder setBroadcast(boolean value) {
            return set(1, value);
         }

         public CharacteristicProperties.Builder setRead(boolean value) {
            return set(2, value);
         }

         public CharacteristicProperties.Builder setWriteWithoutResponse(boolean value) {
            return set(3, value);
         }

         public CharacteristicProperties.Builder setWrite(boolean value) {
            return set(4, value);
         }

         public CharacteristicProperties.Builder setNotify(boolean value) {
            return set(5, value);
         }

         public CharacteristicProperties.Builder setIndicate(boolean value) {
            return set(6, value);
         }

         public CharacteristicProperties.Builder setAuthenticatedSignedWrites(boolean value) {
            return set(7, value);
         }

         public CharacteristicProperties.Builder setExtendedProperties(boolean value) {
            return set(8, value);
         }

         public CharacteristicProperties.Builder setNotifyEncryptionRequired(boolean value) {
            return set(9, value);
         }

         public CharacteristicProperties.Builder setIndicateEncryptionRequired(boolean value) {
            return set(10, value);
         }
      }
   }

   /**
    * Advertisement contents: name (1), txPower (2), connectable (3), an int-keyed manufacturerData
    * map (4), a string-keyed serviceData map (5) and a serviceUuids list (6).
    */
   public static final class AdvertisementData extends GeneratedMessageLite<AdvertisementData, AdvertisementData.Builder> implements AdvertisementDataOrBuilder {
      /**
       * The shared default advertisement: no name, no txPower, not connectable, and empty maps and
       * list.
       */
      private static final AdvertisementData DEFAULT_INSTANCE = new AdvertisementData();
      /**
       * Built once, on the first GET_PARSER request, under a lock on AdvertisementData.class.
       */
      private static volatile Parser<AdvertisementData> PARSER;
      /**
       * Touched only when VISIT runs with the merge visitor. Nothing else in this class reads or sets
       * it.
       */
      private int bitField0;
      /**
       * False doubles as unset and is not written.
       */
      private boolean connectable;
      /**
       * MapFieldLite wraps the map and tracks whether it may change; every write path checks
       * isMutable and takes a mutableCopy first.
       */
      private MapFieldLite<Integer, ByteString> manufacturerData;
      private String name;
      /**
       * Repeated field 6, kept in the order the UUIDs were added or parsed.
       */
      private Internal.ProtobufList<String> serviceUuids;
      private MapFieldLite<String, ByteString> serviceData;
      /**
       * Null means unset, and getTxPower maps that to the default Int32Value. Once a message is
       * stored it is written even when its value is 0, costing tag 18 and length 0, two bytes.
       */
      private Int32Value txPower;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Both maps and the list start non-null, so serialization and sizing never check them for null.
       */
      private AdvertisementData() {
         this.manufacturerData = MapFieldLite.emptyMapField();
         this.serviceData = MapFieldLite.emptyMapField();
         this.name = "";
         this.serviceUuids = GeneratedMessageLite.emptyProtobufList();
      }

      /**
       * A null UUID is rejected before the list is touched, so a failed call leaves the list
       * unchanged.
       */
      private void addServiceUuids(String uuid) {
         if(uuid == null) {
            throw new NullPointerException();
         } else {
            this.ensureServiceUuidsIsMutable();
            this.serviceUuids.add(uuid);
         }
      }

      /**
       * Every add passes through this check, from the builder and from stream parsing alike. When
       * isModifiable() is false, the list is replaced by a copy before anything is written.
       */
      private void ensureServiceUuidsIsMutable() {
         if(!this.serviceUuids.isModifiable()) {
            this.serviceUuids = GeneratedMessageLite.mutableCopy(this.serviceUuids);
         }
      }

      /**
       * Returns the field as it is, frozen or not; only read paths use it: writeTo,
       * getSerializedSize and the other side of VISIT.
       */
      private MapFieldLite<Integer, ByteString> internalGetManufacturerData() {
         return this.manufacturerData;
      }

      /**
       * The manufacturer map follows the same replace-before-write rule as the list.
       * putManufacturerData reaches it through getMutableManufacturerDataMap.
       */
      private MapFieldLite<Integer, ByteString> internalGetMutableManufacturerData() {
         if(!this.manufacturerData.isMutable()) {
            this.manufacturerData = this.manufacturerData.mutableCopy();
         }

         return this.manufacturerData;
      }

      private Map<Integer, ByteString> getMutableManufacturerDataMap() {
         return this.internalGetMutableManufacturerData();
      }

      /**
       * Read-only access to serviceData for writeTo, sizing and VISIT; parsing replaces the field
       * directly before writing into it.
       */
      private MapFieldLite<String, ByteString> internalGetServiceData() {
         return this.serviceData;
      }

      /**
       * Builders created here start from DEFAULT_INSTANCE, so every field begins at its default.
       */
      public static AdvertisementData.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Called only from Builder.setConnectable, right after copyOnWrite.
       */
      private void setConnectable(boolean value) {
         this.connectable = value;
      }

      /**
       * Null is rejected. Pass "" to clear the name, since empty is how an unset name is represented.
       */
      private void setName(String value) {
         if(value == null) {
            throw new NullPointerException();
         } else {
            this.name = value;
         }
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         // Fields go out in number order 1 to 6, and getSerializedSize follows the same order and
         // the same conditions.
         if(!this.name.isEmpty()) {
            output.writeString(1, this.getName());
         }

         if(this.txPower != null) {
            // getTxPower returns the stored message here, since this line runs only when txPower
            // is non-null.
            output.writeMessage(2, this.getTxPower());
         }

         if(this.connectable) {
            // connectable writes tag 24 and 1, two bytes, only when true.
            output.writeBool(3, this.connectable);
         }

         // Each map entry is written as a separate field-4 or field-5 record, using the holder's
         // default entry as its template.
         Iterator entries = this.internalGetManufacturerData().entrySet().iterator();

         Entry entry;
         while(entries.hasNext()) {
            // Each entry is a nested message with the key as field 1 and the value as field 2.
            // Example: key 1 with two value bytes gives an entry of 2 + 4 = 6 bytes, written as
            // tag 34, length 6 and the entry, 8 bytes in all.
            entry = (Entry)entries.next();
            ((MapEntryLite)ManufacturerDataDefaultEntryHolder.DEFAULT_ENTRY).serializeTo(output, 4, entry.getKey(), entry.getValue());
         }

         // The same entries variable is reused for the second map; the first loop is done with it.
         entries = this.internalGetServiceData().entrySet().iterator();

         while(entries.hasNext()) {
            // Service data entries use the string-keyed template: a 36-character key takes 1 + 1 +
            // 36 = 38 bytes inside the entry before the value is added.
            entry = (Entry)entries.next();
            ((MapEntryLite)ServiceDataDefaultEntryHolder.DEFAULT_ENTRY).serializeTo(output, 5, entry.getKey(), entry.getValue());
         }

         // Each UUID becomes its own field-6 record in list order, and duplicates are kept.
         for(int index = 0; index < this.serviceUuids.size(); ++index) {
            // Empty strings in the list are written too, as a tag and a zero length, unlike the
            // singular strings, which skip empty.
            output.writeString(6, this.serviceUuids.get(index));
         }

      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            // A blank instance from the constructor, holding the shared empty maps and list, which
            // the isMutable and isModifiable checks replace before any write.
            return new AdvertisementData();
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         // Acts on the two maps and the list only. The singular fields get no call here.
         case MAKE_IMMUTABLE:
            // Freezes the two maps and the list so a built message cannot gain entries; any later
            // writer sees isMutable or isModifiable false and copies first.
            this.manufacturerData.makeImmutable();
            this.serviceData.makeImmutable();
            this.serviceUuids.makeImmutable();
            return null;
         case NEW_BUILDER:
            return new AdvertisementData.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            AdvertisementData other = (AdvertisementData)arg1;
            // name counts as present when non-empty and connectable when true, so merging "" or false
            // keeps this message's values.
            this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
            // With the merge visitor, two present txPower messages are merged, and a null on one
            // side keeps the other.
            this.txPower = visitor.visitMessage(this.txPower, other.txPower);
            this.connectable = visitor.visitBoolean(this.connectable, this.connectable, other.connectable, other.connectable);
            // With the merge visitor, other's entries are added to this map and replace equal
            // keys; a frozen map here is copied before the entries go in.
            this.manufacturerData = visitor.visitMap(this.manufacturerData, other.internalGetManufacturerData());
            this.serviceData = visitor.visitMap(this.serviceData, other.internalGetServiceData());
            // The merge visitor appends other's UUIDs after this list's and keeps duplicates, so
            // merging two messages that share a UUID lists it twice.
            this.serviceUuids = visitor.visitList(this.serviceUuids, other.serviceUuids);
            if(visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
               this.bitField0 |= other.bitField0;
            }

            return this;
         case MERGE_FROM_STREAM:
            CodedInputStream input = (CodedInputStream)arg0;
            ExtensionRegistryLite registry = (ExtensionRegistryLite)arg1;
            // The loop runs until tag 0 or a group-ending tag sets done; each branch that read a
            // field continues straight to the next tag.
            boolean done = false;

            while(!done) {
               try {
                  int tag = input.readTag();
                  // Tag 10 is name, 18 is txPower, 24 is connectable (field 3, varint), 34 and 42 are
                  // single map entries, and 50 is one service UUID. Tag 0 ends the input.
                  if(tag == 0) {
                     done = true;
                  } else if(tag != 10) {
                     if(tag != 18) {
                        if(tag != 24) {
                           if(tag != 34) {
                              if(tag != 42) {
                                 if(tag != 50) {
                                    // Fields this class does not know are read past and not kept.
                                    if(input.skipField(tag)) {
                                       continue;
                                    }

                                    done = true;
                                    continue;
                                 }

                                 // readStringRequireUtf8 rejects bytes that are not valid UTF-8
                                 // with InvalidProtocolBufferException, caught below.
                                 String serviceUuid = input.readStringRequireUtf8();
                                 this.ensureServiceUuidsIsMutable();
                                 // Each field-6 record adds one entry, so a UUID sent twice
                                 // appears twice.
                                 this.serviceUuids.add(serviceUuid);
                                 continue;
                              }

                              // During parsing, each map is checked and replaced before its first
                              // write, just like the list in ensureServiceUuidsIsMutable.
                              if(!this.serviceData.isMutable()) {
                                 this.serviceData = this.serviceData.mutableCopy();
                              }

                              // parseInto reads one length-delimited entry and puts its key and
                              // value into the map, so a key sent twice keeps the later value; an
                              // entry without a key or value gets the template's default, 0 or ""
                              // and empty bytes.
                              ServiceDataDefaultEntryHolder.DEFAULT_ENTRY.parseInto(this.serviceData, input, registry);
                              continue;
                           }

                           if(!this.manufacturerData.isMutable()) {
                              this.manufacturerData = this.manufacturerData.mutableCopy();
                           }

                           ManufacturerDataDefaultEntryHolder.DEFAULT_ENTRY.parseInto(this.manufacturerData, input, registry);
                           continue;
                        }

                        // readBool treats any non-zero varint as true; a later field-3 record
                        // overwrites an earlier one.
                        this.connectable = input.readBool();
                        continue;
                     }

                     // When txPower appears again in the stream, it is merged into the earlier value
                     // instead of replacing it.
                     Int32Value.Builder txPowerBuilder = this.txPower != null?this.txPower.toBuilder():null;
                     // Parses a fresh Int32Value through Int32Value.parser(), passing the registry
                     // along.
                     this.txPower = input.readMessage(Int32Value.parser(), registry);
                     if(txPowerBuilder == null) {
                        continue;
                     }

                     // The merge keeps the older value only when the new one is 0, by Int32Value's
                     // zero-is-absent rule: 5 then 7 gives 7, and 5 then 0 gives 5.
                     txPowerBuilder.mergeFrom(this.txPower);
                     // buildPartial skips the initialization check, and the merged result replaces
                     // the freshly parsed message.
                     this.txPower = txPowerBuilder.buildPartial();
                     continue;
                  } else {
                     // A repeated name record overwrites the earlier one.
                     this.name = input.readStringRequireUtf8();
                  }
               } catch (InvalidProtocolBufferException e) {
                  // Both catch blocks attach this partly parsed message and wrap the checked
                  // exception so it can leave dynamicMethod.
                  throw new RuntimeException(e.setUnfinishedMessage(this));
               } catch (IOException e) {
                  throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
               }
            }
         // A finished parse falls through to here and returns the default instance.
         case GET_DEFAULT_INSTANCE:
            break;
         case GET_PARSER:
            if(PARSER == null) {
               synchronized(AdvertisementData.class) {
                  if(PARSER == null) {
                     PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         default:
            // Unlisted requests throw here; AdvertisementData, WriteCharacteristicResponse and
            // WriteDescriptorRequest do this, while the other messages in Protos return null.
            throw new UnsupportedOperationException();
         }

         // Reached after a finished parse or on a GET_DEFAULT_INSTANCE request.
         return DEFAULT_INSTANCE;
      }

      @Override
      public int getSerializedSize() {
         // The cached sum is returned as is, so a field changed after the first call would not be
         // counted.
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         } else {
            int total = 0;
            if(!this.name.isEmpty()) {
               // String sizes count UTF-8 bytes: a name of "Tag" adds 1 + 1 + 3 = 5.
               total += CodedOutputStream.computeStringSize(1, this.getName());
            }

            if(this.txPower != null) {
               // A stored Int32Value of 5 adds 1 + 1 + 2 = 4 bytes; a stored value of 0 still adds
               // 2.
               total += CodedOutputStream.computeMessageSize(2, this.getTxPower());
            }

            if(this.connectable) {
               // Two bytes when true, nothing when false.
               total += CodedOutputStream.computeBoolSize(3, this.connectable);
            }

            Iterator manufacturerEntries = this.internalGetManufacturerData().entrySet().iterator();

            while(manufacturerEntries.hasNext()) {
               Entry entry = (Entry)manufacturerEntries.next();
               // Each entry's size includes its own tag and length, matching the records writeTo
               // emits for field 4.
               total += ((MapEntryLite)ManufacturerDataDefaultEntryHolder.DEFAULT_ENTRY).computeMessageSize(4, entry.getKey(), entry.getValue());
            }

            Iterator serviceEntries = this.internalGetServiceData().entrySet().iterator();

            while(serviceEntries.hasNext()) {
               Entry entry = (Entry)serviceEntries.next();
               total += ((MapEntryLite)ServiceDataDefaultEntryHolder.DEFAULT_ENTRY).computeMessageSize(5, entry.getKey(), entry.getValue());
            }

            int uuidsSize = 0;
            for(int index = 0; index < this.serviceUuids.size(); ++index) {
               // computeStringSizeNoTag is a length varint plus the UTF-8 bytes: a 36-character
               // UUID gives 37, so three of them make uuidsSize 111 and, with their tags, 114.
               uuidsSize += CodedOutputStream.computeStringSizeNoTag(this.serviceUuids.get(index));
            }

            // Field 6's tag, 50, fits in one varint byte, so each UUID adds 1 byte on top of
            // uuidsSize. Three UUIDs, for example, add 3.
            int result = total + uuidsSize + 1 * this.getServiceUuidsList().size();
            this.memoizedSerializedSize = result;
            return result;
         }
      }

      /**
       * Returns "" when no name was set, not null.
       */
      public String getName() {
         return this.name;
      }

      /**
       * Returns the stored list itself, not a copy; after MAKE_IMMUTABLE has frozen it, changing
       * it through this reference throws.
       */
      public List<String> getServiceUuidsList() {
         return this.serviceUuids;
      }

      public Int32Value getTxPower() {
         // Never returns null. An unset txPower reads as the default Int32Value.
         return this.txPower == null?Int32Value.getDefaultInstance():this.txPower;
      }

      public static AdvertisementData getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      /**
       * getParserForType reaches GET_PARSER, so this returns the single lazily built PARSER.
       */
      public static Parser<AdvertisementData> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<AdvertisementData, AdvertisementData.Builder> implements AdvertisementDataOrBuilder {
         private Builder() {
            super(AdvertisementData.DEFAULT_INSTANCE);
         }

         /**
          * copyOnWrite runs before the null check in addServiceUuids, so a null uuid still leaves
          * the builder holding an unchanged copy.
          */
         public AdvertisementData.Builder addServiceUuid(String uuid) {
            this.copyOnWrite();
            this.instance.addServiceUuids(uuid);
            return this;
         }

         /**
          * A null value is rejected before the map is touched. Putting an existing key goes through
          * Map.put, so the later value wins.
          */
         public AdvertisementData.Builder putManufacturerData(int key, ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.copyOnWrite();
               // getMutableManufacturerDataMap copies the map first when it is frozen, so the put
               // does not reach a map that MAKE_IMMUTABLE froze.
               this.instance.getMutableManufacturerDataMap().put(key, value);
               return this;
            }
         }

         public AdvertisementData.Builder setConnectable(boolean value) {
            this.copyOnWrite();
            this.instance.setConnectable(value);
            return this;
         }

         /**
          * Sets field 1, the name; null throws from setName after copyOnWrite has run.
          */
         public AdvertisementData.Builder setLocalName(String value) {
            this.copyOnWrite();
            this.instance.setName(value);
            return this;
         }
      }

      /**
       * Holder classes delay building the default entry until a map field is first written, sized or
       * parsed, following Java's class-initialization rules.
       */
      private abstract static class ManufacturerDataDefaultEntryHolder {
         /**
          * Assigned in the holder's static block, which runs on first use of the holder, not when
          * AdvertisementData itself loads.
          */
         static final MapEntryLite<Integer, ByteString> DEFAULT_ENTRY;

         static {
            // Template for field-4 entries: an INT32 key defaulting to 0 and a BYTES value.
            DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(WireFormat.FieldType.INT32, 0, WireFormat.FieldType.BYTES, ByteString.EMPTY);
         }
      }

      private abstract static class ServiceDataDefaultEntryHolder {
         /**
          * String-keyed template for field 5, built on first use of this holder just like the one
          * above.
          */
         static final MapEntryLite<String, ByteString> DEFAULT_ENTRY;

         static {
            // Template for field-5 entries: a STRING key defaulting to "" and a BYTES value.
            DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.BYTES, ByteString.EMPTY);
         }
      }
   }

   /**
    * Shared by the message and its Builder. It declares nothing of its own.
    */
   public static interface AdvertisementDataOrBuilder extends MessageLiteOrBuilder {
   }

   /**
    * A descriptor: deviceAddress (1), uuid (2), serviceUuid (3), characteristicUuid (4) and a bytes
    * value (5).
    */
   public static final class BluetoothDescriptor extends GeneratedMessageLite<BluetoothDescriptor, BluetoothDescriptor.Builder> {
      /**
       * The shared default descriptor, with empty strings and an empty value.
       */
      private static final BluetoothDescriptor DEFAULT_INSTANCE = new BluetoothDescriptor();
      private String deviceAddress = "";
      private String uuid = "";
      private String serviceUuid = "";
      private String characteristicUuid = "";
      /**
       * Starts as ByteString.EMPTY, not null, because writeTo and getSerializedSize call isEmpty
       * and VISIT compares against ByteString.EMPTY.
       */
      private ByteString value = ByteString.EMPTY;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private BluetoothDescriptor() {
      }

      public static BluetoothDescriptor.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         // Fields go out in order 1 to 5, and each empty string or empty value is skipped.
         if(!this.deviceAddress.isEmpty()) {
            output.writeString(1, this.deviceAddress);
         }
         if(!this.uuid.isEmpty()) {
            output.writeString(2, this.uuid);
         }
         if(!this.serviceUuid.isEmpty()) {
            output.writeString(3, this.serviceUuid);
         }
         if(!this.characteristicUuid.isEmpty()) {
            output.writeString(4, this.characteristicUuid);
         }
         if(!this.value.isEmpty()) {
            // writeBytes sends tag 42, a length and the bytes: a 3-byte value costs 5.
            output.writeBytes(5, this.value);
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         if(!this.deviceAddress.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.deviceAddress);
         }
         if(!this.uuid.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.uuid);
         }
         if(!this.serviceUuid.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.serviceUuid);
         }
         if(!this.characteristicUuid.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.characteristicUuid);
         }
         if(!this.value.isEmpty()) {
            // Uses isEmpty, while VISIT tests identity with ByteString.EMPTY: a value set to
            // another empty ByteString counts as present in a merge but adds nothing here.
            size += CodedOutputStream.computeBytesSize(5, this.value);
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new BluetoothDescriptor();
         case NEW_BUILDER:
            return new BluetoothDescriptor.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            BluetoothDescriptor other = (BluetoothDescriptor)arg1;
            // With the merge visitor, each non-empty string in other replaces this one's, and an
            // empty string in other leaves this side alone.
            this.deviceAddress = visitor.visitString(!this.deviceAddress.isEmpty(), this.deviceAddress, !other.deviceAddress.isEmpty(), other.deviceAddress);
            this.uuid = visitor.visitString(!this.uuid.isEmpty(), this.uuid, !other.uuid.isEmpty(), other.uuid);
            this.serviceUuid = visitor.visitString(!this.serviceUuid.isEmpty(), this.serviceUuid, !other.serviceUuid.isEmpty(), other.serviceUuid);
            this.characteristicUuid = visitor.visitString(!this.characteristicUuid.isEmpty(), this.characteristicUuid, !other.characteristicUuid.isEmpty(), other.characteristicUuid);
            // Example: merging a descriptor whose value is 2 bytes into one holding
            // ByteString.EMPTY takes the 2 bytes; merging ByteString.EMPTY into it keeps them.
            this.value = visitor.visitByteString(this.value != ByteString.EMPTY, this.value, other.value != ByteString.EMPTY, other.value);
            return this;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         default:
            return null;
         }
      }

      public static final class Builder extends GeneratedMessageLite.Builder<BluetoothDescriptor, BluetoothDescriptor.Builder> {
         private Builder() {
            super(BluetoothDescriptor.DEFAULT_INSTANCE);
         }

         /**
          * Setters store the argument without a null check; use "" or ByteString.EMPTY to leave a
          * field unset, since writeTo and getSerializedSize call isEmpty on these fields.
          */
         public BluetoothDescriptor.Builder setDeviceAddress(String value) {
            this.copyOnWrite();
            this.instance.deviceAddress = value;
            return this;
         }

         public BluetoothDescriptor.Builder setUuid(String value) {
            this.copyOnWrite();
            this.instance.uuid = value;
            return this;
         }

         public BluetoothDescriptor.Builder setServiceUuid(String value) {
            this.copyOnWrite();
            this.instance.serviceUuid = value;
            return this;
         }

         public BluetoothDescriptor.Builder setCharacteristicUuid(String value) {
            this.copyOnWrite();
            this.instance.characteristicUuid = value;
            return this;
         }

         public BluetoothDescriptor.Builder setValue(ByteString value) {
            this.copyOnWrite();
            this.instance.value = value;
            return this;
         }
      }
   }

   /**
    * A characteristic: deviceAddress (1), uuid (2), serviceUuid (3), secondaryServiceUuid (4),
    * properties (5), a bytes value (6) and a descriptors list (7).
    */
   public static final class BluetoothCharacteristic extends GeneratedMessageLite<BluetoothCharacteristic, BluetoothCharacteristic.Builder> {
      /**
       * The shared default characteristic: empty strings and value, no properties and the shared
       * empty descriptor list.
       */
      private static final BluetoothCharacteristic DEFAULT_INSTANCE = new BluetoothCharacteristic();
      private String deviceAddress = "";
      private String uuid = "";
      private String serviceUuid = "";
      private String secondaryServiceUuid = "";
      /**
       * Null means no properties record; a stored all-false CharacteristicProperties is still
       * written, as tag 42 and length 0.
       */
      private CharacteristicProperties properties;
      private ByteString value = ByteString.EMPTY;
      /**
       * Starts as the shared empty list; addDescriptor swaps in a modifiable copy before the first
       * add.
       */
      private Internal.ProtobufList<BluetoothDescriptor> descriptors = GeneratedMessageLite.emptyProtobufList();

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private BluetoothCharacteristic() {
      }

      public static BluetoothCharacteristic.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(!this.deviceAddress.isEmpty()) {
            output.writeString(1, this.deviceAddress);
         }
         if(!this.uuid.isEmpty()) {
            output.writeString(2, this.uuid);
         }
         if(!this.serviceUuid.isEmpty()) {
            output.writeString(3, this.serviceUuid);
         }
         if(!this.secondaryServiceUuid.isEmpty()) {
            output.writeString(4, this.secondaryServiceUuid);
         }
         if(this.properties != null) {
            // Written as a nested record whenever a properties message was set, even one whose
            // flags are all false.
            output.writeMessage(5, this.properties);
         }
         if(!this.value.isEmpty()) {
            output.writeBytes(6, this.value);
         }
         // Each descriptor is its own field-7 record, tag 58, in list order; an empty list writes
         // nothing.
         for(BluetoothDescriptor descriptor : this.descriptors) {
            output.writeMessage(7, descriptor);
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         if(!this.deviceAddress.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.deviceAddress);
         }
         if(!this.uuid.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.uuid);
         }
         if(!this.serviceUuid.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.serviceUuid);
         }
         if(!this.secondaryServiceUuid.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.secondaryServiceUuid);
         }
         if(this.properties != null) {
            size += CodedOutputStream.computeMessageSize(5, this.properties);
         }
         if(!this.value.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(6, this.value);
         }
         for(BluetoothDescriptor descriptor : this.descriptors) {
            // Each descriptor adds its own size plus 2 bytes while that size stays below 128,
            // since its tag and length then take one byte each.
            size += CodedOutputStream.computeMessageSize(7, descriptor);
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new BluetoothCharacteristic();
         case MAKE_IMMUTABLE:
            // Only the descriptor list is frozen; the other fields are strings, a ByteString and a
            // message reference.
            this.descriptors.makeImmutable();
            return null;
         case NEW_BUILDER:
            return new BluetoothCharacteristic.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            BluetoothCharacteristic other = (BluetoothCharacteristic)arg1;
            this.deviceAddress = visitor.visitString(!this.deviceAddress.isEmpty(), this.deviceAddress, !other.deviceAddress.isEmpty(), other.deviceAddress);
            this.uuid = visitor.visitString(!this.uuid.isEmpty(), this.uuid, !other.uuid.isEmpty(), other.uuid);
            this.serviceUuid = visitor.visitString(!this.serviceUuid.isEmpty(), this.serviceUuid, !other.serviceUuid.isEmpty(), other.serviceUuid);
            this.secondaryServiceUuid = visitor.visitString(!this.secondaryServiceUuid.isEmpty(), this.secondaryServiceUuid, !other.secondaryServiceUuid.isEmpty(), other.secondaryServiceUuid);
            // Merged properties combine flags, since a true on either side stays true under
            // CharacteristicProperties' merge rule.
            this.properties = visitor.visitMessage(this.properties, other.properties);
            this.value = visitor.visitByteString(this.value != ByteString.EMPTY, this.value, other.value != ByteString.EMPTY, other.value);
            // The merge visitor appends other's descriptors after this list's.
            this.descriptors = visitor.visitList(this.descriptors, other.descriptors);
            return this;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         default:
            return null;
         }
      }

      public static final class Builder extends GeneratedMessageLite.Builder<BluetoothCharacteristic, BluetoothCharacteristic.Builder> {
         private Builder() {
            super(BluetoothCharacteristic.DEFAULT_INSTANCE);
         }

         public BluetoothCharacteristic.Builder setDeviceAddress(String value) {
            this.copyOnWrite();
            this.instance.deviceAddress = value;
            return this;
         }

         public BluetoothCharacteristic.Builder setUuid(String value) {
            this.copyOnWrite();
            this.instance.uuid = value;
            return this;
         }

         public BluetoothCharacteristic.Builder setServiceUuid(String value) {
            this.copyOnWrite();
            this.instance.serviceUuid = value;
            return this;
         }

         public BluetoothCharacteristic.Builder setSecondaryServiceUuid(String value) {
            this.copyOnWrite();
            this.instance.secondaryServiceUuid = value;
            return this;
         }

         public BluetoothCharacteristic.Builder setProperties(CharacteristicProperties value) {
            this.copyOnWrite();
            // Stores the message reference; null means no field-5 record.
            this.instance.properties = value;
            return this;
         }

         public BluetoothCharacteristic.Builder setValue(ByteString value) {
            this.copyOnWrite();
            this.instance.value = value;
            return this;
         }

         public BluetoothCharacteristic.Builder addDescriptor(BluetoothDescriptor value) {
            this.copyOnWrite();
            // A frozen or shared empty list is replaced by a modifiable copy before the add; later
            // adds on the same instance skip the copy.
            if(!this.instance.descriptors.isModifiable()) {
               this.instance.descriptors = GeneratedMessageLite.mutableCopy(this.instance.descriptors);
            }
            this.instance.descriptors.add(value);
            return this;
         }
      }
   }

   /**
    * A service: deviceAddress (1), uuid (2), isPrimary (3), a characteristics list (4) and an
    * includedServices list (5).
    */
   public static final class BluetoothService extends GeneratedMessageLite<BluetoothService, BluetoothService.Builder> {
      /**
       * The shared default service, with empty strings, isPrimary false and empty lists.
       */
      private static final BluetoothService DEFAULT_INSTANCE = new BluetoothService();
      private String deviceAddress = "";
      private String uuid = "";
      private boolean isPrimary;
      private Internal.ProtobufList<BluetoothCharacteristic> characteristics = GeneratedMessageLite.emptyProtobufList();
      /**
       * Services nest: each included service is a full BluetoothService, so writing and sizing
       * recurse through the whole tree.
       */
      private Internal.ProtobufList<BluetoothService> includedServices = GeneratedMessageLite.emptyProtobufList();

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private BluetoothService() {
      }

      public static BluetoothService.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(!this.deviceAddress.isEmpty()) {
            output.writeString(1, this.deviceAddress);
         }
         if(!this.uuid.isEmpty()) {
            output.writeString(2, this.uuid);
         }
         if(this.isPrimary) {
            // isPrimary false writes nothing, so a secondary service and an unset flag look alike
            // on the wire.
            output.writeBool(3, this.isPrimary);
         }
         for(BluetoothCharacteristic characteristic : this.characteristics) {
            // Each characteristic is a field-4 record, tag 34, in list order.
            output.writeMessage(4, characteristic);
         }
         for(BluetoothService includedService : this.includedServices) {
            // Each included service is written with its own characteristics and included services,
            // one field-5 record each.
            output.writeMessage(5, includedService);
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         if(!this.deviceAddress.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.deviceAddress);
         }
         if(!this.uuid.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.uuid);
         }
         if(this.isPrimary) {
            size += CodedOutputStream.computeBoolSize(3, this.isPrimary);
         }
         for(BluetoothCharacteristic characteristic : this.characteristics) {
            size += CodedOutputStream.computeMessageSize(4, characteristic);
         }
         for(BluetoothService includedService : this.includedServices) {
            // The recursive computeMessageSize calls fill each nested service's own size cache,
            // which the length prefixes in writeTo then read.
            size += CodedOutputStream.computeMessageSize(5, includedService);
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new BluetoothService();
         case MAKE_IMMUTABLE:
            // Both lists are frozen together, so a built service can gain neither characteristics
            // nor included services.
            this.characteristics.makeImmutable();
            this.includedServices.makeImmutable();
            return null;
         case NEW_BUILDER:
            return new BluetoothService.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            BluetoothService other = (BluetoothService)arg1;
            this.deviceAddress = visitor.visitString(!this.deviceAddress.isEmpty(), this.deviceAddress, !other.deviceAddress.isEmpty(), other.deviceAddress);
            this.uuid = visitor.visitString(!this.uuid.isEmpty(), this.uuid, !other.uuid.isEmpty(), other.uuid);
            // A true isPrimary in other sets it here; a false in other does not clear it.
            this.isPrimary = visitor.visitBoolean(this.isPrimary, this.isPrimary, other.isPrimary, other.isPrimary);
            this.characteristics = visitor.visitList(this.characteristics, other.characteristics);
            // The merge visitor appends other's included services after this list's.
            this.includedServices = visitor.visitList(this.includedServices, other.includedServices);
            return this;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         default:
            return null;
         }
      }

      public static final class Builder extends GeneratedMessageLite.Builder<BluetoothService, BluetoothService.Builder> {
         private Builder() {
            super(BluetoothService.DEFAULT_INSTANCE);
         }

         public BluetoothService.Builder setDeviceAddress(String value) {
            this.copyOnWrite();
            this.instance.deviceAddress = value;
            return this;
         }

         public BluetoothService.Builder setUuid(String value) {
            this.copyOnWrite();
            this.instance.uuid = value;
            return this;
         }

         public BluetoothService.Builder setIsPrimary(boolean value) {
            this.copyOnWrite();
            this.instance.isPrimary = value;
            return this;
         }

         public BluetoothService.Builder addCharacteristic(BluetoothCharacteristic value) {
            this.copyOnWrite();
            // The copy happens once per instance; after it isModifiable is true and adds go
            // straight in.
            if(!this.instance.characteristics.isModifiable()) {
               this.instance.characteristics = GeneratedMessageLite.mutableCopy(this.instance.characteristics);
            }
            this.instance.characteristics.add(value);
            return this;
         }

         public BluetoothService.Builder addIncludedService(BluetoothService value) {
            this.copyOnWrite();
            if(!this.instance.includedServices.isModifiable()) {
               this.instance.includedServices = GeneratedMessageLite.mutableCopy(this.instance.includedServices);
            }
            this.instance.includedServices.add(value);
            return this;
         }
      }
   }

   /**
    * A device's connection state: deviceAddress (1) and state (2), a BluetoothDeviceState numbered
    * from 0 in the order listed, as BluetoothProfile's STATE_ values are.
    */
   public static final class DeviceStateResponse extends GeneratedMessageLite<DeviceStateResponse, DeviceStateResponse.Builder> {
      /**
       * The shared default response, with no address and state 0, DISCONNECTED.
       */
      private static final DeviceStateResponse DEFAULT_INSTANCE = new DeviceStateResponse();
      private String deviceAddress = "";
      /**
       * Holds a BluetoothDeviceState ordinal; 0, DISCONNECTED, is never written, so a disconnected
       * device sends only its address.
       */
      private int state;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private DeviceStateResponse() {
      }

      public static DeviceStateResponse.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(!this.deviceAddress.isEmpty()) {
            output.writeString(1, this.deviceAddress);
         }
         if(this.state != 0) {
            // Example: CONNECTED has ordinal 2 and goes out as tag 16 then 2.
            output.writeEnum(2, this.state);
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         if(!this.deviceAddress.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.deviceAddress);
         }
         if(this.state != 0) {
            size += CodedOutputStream.computeEnumSize(2, this.state);
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new DeviceStateResponse();
         case NEW_BUILDER:
            return new DeviceStateResponse.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            DeviceStateResponse other = (DeviceStateResponse)arg1;
            this.deviceAddress = visitor.visitString(!this.deviceAddress.isEmpty(), this.deviceAddress, !other.deviceAddress.isEmpty(), other.deviceAddress);
            // A DISCONNECTED state in other counts as absent, so a merge does not move this state
            // back to 0.
            this.state = visitor.visitInt(this.state != 0, this.state, other.state != 0, other.state);
            return this;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         default:
            return null;
         }
      }

      public enum BluetoothDeviceState {
         DISCONNECTED,
         CONNECTING,
         CONNECTED,
         DISCONNECTING
      }

      public static final class Builder extends GeneratedMessageLite.Builder<DeviceStateResponse, DeviceStateResponse.Builder> {
         private Builder() {
            super(DeviceStateResponse.DEFAULT_INSTANCE);
         }

         public DeviceStateResponse.Builder setDeviceAddress(String value) {
            this.copyOnWrite();
            this.instance.deviceAddress = value;
            return this;
         }

         public DeviceStateResponse.Builder setState(BluetoothDeviceState value) {
            this.copyOnWrite();
            // Stores ordinal(), so the number sent follows the enum's declaration order; a null
            // value throws NullPointerException.
            this.instance.state = value.ordinal();
            return this;
         }
      }
   }

   /**
    * Asks to connect: deviceAddress (1).
    */
   public static final class ConnectRequest extends GeneratedMessageLite<ConnectRequest, ConnectRequest.Builder> {
      /**
       * The shared default request, with an empty address.
       */
      private static final ConnectRequest DEFAULT_INSTANCE = new ConnectRequest();
      /**
       * Stays "" when the input has no field-1 record, so getDeviceAddress returns an empty string
       * rather than null.
       */
      private String deviceAddress = "";

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private ConnectRequest() {
      }

      public static ConnectRequest.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(!this.deviceAddress.isEmpty()) {
            output.writeString(1, this.deviceAddress);
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         if(!this.deviceAddress.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.deviceAddress);
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new ConnectRequest();
         case NEW_BUILDER:
            return new ConnectRequest.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            ConnectRequest other = (ConnectRequest)arg1;
            this.deviceAddress = visitor.visitString(!this.deviceAddress.isEmpty(), this.deviceAddress, !other.deviceAddress.isEmpty(), other.deviceAddress);
            return this;
         case MERGE_FROM_STREAM:
            CodedInputStream input = (CodedInputStream)arg0;
            try {
               // Tag 10 is field 1, length-delimited; any other field is skipped.
               for(int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                  if(tag == 10) {
                     // A second field-1 record replaces the first; invalid UTF-8 throws and is
                     // wrapped below.
                     this.deviceAddress = input.readStringRequireUtf8();
                  } else if(!input.skipField(tag)) {
                     break;
                  }
               }
            } catch (IOException e) {
               throw new RuntimeException((e instanceof InvalidProtocolBufferException ? (InvalidProtocolBufferException)e : new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
            // Returns the shared default; the parsed address stays in this instance for
            // getDeviceAddress.
            return DEFAULT_INSTANCE;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         default:
            return null;
         }
      }

      public String getDeviceAddress() {
         return this.deviceAddress;
      }

      /**
       * Declares no setters; a request is filled only by parsing or by the base builder's merge
       * methods.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<ConnectRequest, ConnectRequest.Builder> {
         private Builder() {
            super(ConnectRequest.DEFAULT_INSTANCE);
         }
      }
   }

   /**
    * The connected devices: a devices list (1).
    */
   public static final class ConnectedDevicesResponse extends GeneratedMessageLite<ConnectedDevicesResponse, ConnectedDevicesResponse.Builder> {
      /**
       * The shared default response with an empty device list, which writes zero bytes.
       */
      private static final ConnectedDevicesResponse DEFAULT_INSTANCE = new ConnectedDevicesResponse();
      private Internal.ProtobufList<BluetoothDevice> devices = GeneratedMessageLite.emptyProtobufList();

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private ConnectedDevicesResponse() {
      }

      public static ConnectedDevicesResponse.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         // Each device is a field-1 record, tag 10, in list order.
         for(BluetoothDevice device : this.devices) {
            output.writeMessage(1, device);
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         for(BluetoothDevice device : this.devices) {
            // A device with address "AB" and no other fields is 4 bytes, so its record adds 6.
            size += CodedOutputStream.computeMessageSize(1, device);
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new ConnectedDevicesResponse();
         case MAKE_IMMUTABLE:
            // Freezing the list keeps a built response from gaining devices.
            this.devices.makeImmutable();
            return null;
         case NEW_BUILDER:
            return new ConnectedDevicesResponse.Builder();
         case VISIT:
            // The merge visitor appends other's devices after this list's; duplicates are kept.
            this.devices = ((GeneratedMessageLite.Visitor)arg0).visitList(this.devices, ((ConnectedDevicesResponse)arg1).devices);
            return this;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         default:
            return null;
         }
      }

      public static final class Builder extends GeneratedMessageLite.Builder<ConnectedDevicesResponse, ConnectedDevicesResponse.Builder> {
         private Builder() {
            super(ConnectedDevicesResponse.DEFAULT_INSTANCE);
         }

         public ConnectedDevicesResponse.Builder addDevice(BluetoothDevice value) {
            this.copyOnWrite();
            // A frozen or shared empty list is copied before the first add.
            if(!this.instance.devices.isModifiable()) {
               this.instance.devices = GeneratedMessageLite.mutableCopy(this.instance.devices);
            }
            this.instance.devices.add(value);
            return this;
         }
      }
   }

   /**
    * A device's services: deviceAddress (1) and a services list (2).
    */
   public static final class DiscoverServicesResult extends GeneratedMessageLite<DiscoverServicesResult, DiscoverServicesResult.Builder> {
      /**
       * The shared default result, with no address and no services.
       */
      private static final DiscoverServicesResult DEFAULT_INSTANCE = new DiscoverServicesResult();
      private String deviceAddress = "";
      private Internal.ProtobufList<BluetoothService> services = GeneratedMessageLite.emptyProtobufList();

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private DiscoverServicesResult() {
      }

      public static DiscoverServicesResult.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(!this.deviceAddress.isEmpty()) {
            output.writeString(1, this.deviceAddress);
         }
         for(BluetoothService service : this.services) {
            // Each service, with everything nested in it, is a field-2 record, tag 18.
            output.writeMessage(2, service);
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         if(!this.deviceAddress.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.deviceAddress);
         }
         for(BluetoothService service : this.services) {
            // A large service tree pushes its length prefix past one byte: a 200-byte service adds
            // 1 + 2 + 200 = 203.
            size += CodedOutputStream.computeMessageSize(2, service);
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new DiscoverServicesResult();
         case MAKE_IMMUTABLE:
            // Freezes only the outer list; each service's own lists are frozen by that service's
            // MAKE_IMMUTABLE case.
            this.services.makeImmutable();
            return null;
         case NEW_BUILDER:
            return new DiscoverServicesResult.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            DiscoverServicesResult other = (DiscoverServicesResult)arg1;
            this.deviceAddress = visitor.visitString(!this.deviceAddress.isEmpty(), this.deviceAddress, !other.deviceAddress.isEmpty(), other.deviceAddress);
            // The merge visitor appends other's services after this list's.
            this.services = visitor.visitList(this.services, other.services);
            return this;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         default:
            return null;
         }
      }

      public static final class Builder extends GeneratedMessageLite.Builder<DiscoverServicesResult, DiscoverServicesResult.Builder> {
         private Builder() {
            super(DiscoverServicesResult.DEFAULT_INSTANCE);
         }

         public DiscoverServicesResult.Builder setDeviceAddress(String value) {
            this.copyOnWrite();
            this.instance.deviceAddress = value;
            return this;
         }

         public DiscoverServicesResult.Builder addService(BluetoothService value) {
            this.copyOnWrite();
            // A frozen or shared empty list is copied before the first add.
            if(!this.instance.services.isModifiable()) {
               this.instance.services = GeneratedMessageLite.mutableCopy(this.instance.services);
            }
            this.instance.services.add(value);
            return this;
         }
      }
   }

   /**
    * Asks for a characteristic's value: deviceAddress (1), characteristicUuid (2) and
    * serviceUuid (3).
    */
   public static final class ReadCharacteristicRequest extends GeneratedMessageLite<ReadCharacteristicRequest, ReadCharacteristicRequest.Builder> {
      /**
       * The shared default request, with three empty strings.
       */
      private static final ReadCharacteristicRequest DEFAULT_INSTANCE = new ReadCharacteristicRequest();
      private String deviceAddress = "";
      private String characteristicUuid = "";
      private String serviceUuid = "";

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private ReadCharacteristicRequest() {
      }

      public static ReadCharacteristicRequest.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(!this.deviceAddress.isEmpty()) {
            output.writeString(1, this.deviceAddress);
         }
         if(!this.characteristicUuid.isEmpty()) {
            output.writeString(2, this.characteristicUuid);
         }
         if(!this.serviceUuid.isEmpty()) {
            output.writeString(3, this.serviceUuid);
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         if(!this.deviceAddress.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.deviceAddress);
         }
         if(!this.characteristicUuid.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.characteristicUuid);
         }
         if(!this.serviceUuid.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.serviceUuid);
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new ReadCharacteristicRequest();
         case NEW_BUILDER:
            return new ReadCharacteristicRequest.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            ReadCharacteristicRequest other = (ReadCharacteristicRequest)arg1;
            this.deviceAddress = visitor.visitString(!this.deviceAddress.isEmpty(), this.deviceAddress, !other.deviceAddress.isEmpty(), other.deviceAddress);
            this.characteristicUuid = visitor.visitString(!this.characteristicUuid.isEmpty(), this.characteristicUuid, !other.characteristicUuid.isEmpty(), other.characteristicUuid);
            this.serviceUuid = visitor.visitString(!this.serviceUuid.isEmpty(), this.serviceUuid, !other.serviceUuid.isEmpty(), other.serviceUuid);
            return this;
         case MERGE_FROM_STREAM:
            CodedInputStream input = (CodedInputStream)arg0;
            try {
               // Tags 10, 18 and 26 are fields 1 to 3, each length-delimited.
               for(int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                  // Each string field keeps the last record seen for its tag; a string with
                  // invalid UTF-8 throws.
                  if(tag == 10) {
                     this.deviceAddress = input.readStringRequireUtf8();
                  } else if(tag == 18) {
                     this.characteristicUuid = input.readStringRequireUtf8();
                  } else if(tag == 26) {
                     this.serviceUuid = input.readStringRequireUtf8();
                  } else if(!input.skipField(tag)) {
                     break;
                  }
               }
            } catch (IOException e) {
               throw new RuntimeException((e instanceof InvalidProtocolBufferException ? (InvalidProtocolBufferException)e : new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
            // Returns the shared default; the fields read stay in this instance for the getters.
            return DEFAULT_INSTANCE;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         default:
            return null;
         }
      }

      /**
       * Getters return "" for any field the input did not carry.
       */
      public String getDeviceAddress() {
         return this.deviceAddress;
      }

      public String getCharacteristicUuid() {
         return this.characteristicUuid;
      }

      public String getServiceUuid() {
         return this.serviceUuid;
      }

      /**
       * Declares no setters; fields come only from parsing or the base builder's merge methods.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<ReadCharacteristicRequest, ReadCharacteristicRequest.Builder> {
         private Builder() {
            super(ReadCharacteristicRequest.DEFAULT_INSTANCE);
         }
      }
   }

   /**
    * A characteristic as read: deviceAddress (1) and characteristic (2).
    */
   public static final class ReadCharacteristicResponse extends GeneratedMessageLite<ReadCharacteristicResponse, ReadCharacteristicResponse.Builder> {
      /**
       * The shared default response, with no address and no characteristic.
       */
      private static final ReadCharacteristicResponse DEFAULT_INSTANCE = new ReadCharacteristicResponse();
      private String deviceAddress = "";
      /**
       * Null means no characteristic; it is written only when setCharacteristic stored one.
       */
      private BluetoothCharacteristic characteristic;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private ReadCharacteristicResponse() {
      }

      public static ReadCharacteristicResponse.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(!this.deviceAddress.isEmpty()) {
            output.writeString(1, this.deviceAddress);
         }
         if(this.characteristic != null) {
            // The whole characteristic, descriptors included, goes out as one field-2 record.
            output.writeMessage(2, this.characteristic);
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         if(!this.deviceAddress.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.deviceAddress);
         }
         if(this.characteristic != null) {
            size += CodedOutputStream.computeMessageSize(2, this.characteristic);
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new ReadCharacteristicResponse();
         case NEW_BUILDER:
            return new ReadCharacteristicResponse.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            ReadCharacteristicResponse other = (ReadCharacteristicResponse)arg1;
            this.deviceAddress = visitor.visitString(!this.deviceAddress.isEmpty(), this.deviceAddress, !other.deviceAddress.isEmpty(), other.deviceAddress);
            // With the merge visitor, two characteristics merge: non-empty strings from other
            // replace, and the descriptor lists are joined.
            this.characteristic = visitor.visitMessage(this.characteristic, other.characteristic);
            return this;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         default:
            return null;
         }
      }

      public static final class Builder extends GeneratedMessageLite.Builder<ReadCharacteristicResponse, ReadCharacteristicResponse.Builder> {
         private Builder() {
            super(ReadCharacteristicResponse.DEFAULT_INSTANCE);
         }

         public ReadCharacteristicResponse.Builder setDeviceAddress(String value) {
            this.copyOnWrite();
            this.instance.deviceAddress = value;
            return this;
         }

         public ReadCharacteristicResponse.Builder setCharacteristic(BluetoothCharacteristic value) {
            this.copyOnWrite();
            // Stores the reference; writeTo writes whatever that characteristic holds when it
            // runs.
            this.instance.characteristic = value;
            return this;
         }
      }
   }

   /**
    * Names a descriptor: deviceAddress (1), descriptorUuid (2), serviceUuid (3),
    * secondaryServiceUuid (4) and characteristicUuid (5).
    */
   public static final class ReadDescriptorRequest extends GeneratedMessageLite<ReadDescriptorRequest, ReadDescriptorRequest.Builder> {
      /**
       * The shared default request, with five empty strings.
       */
      private static final ReadDescriptorRequest DEFAULT_INSTANCE = new ReadDescriptorRequest();
      private String deviceAddress = "";
      private String descriptorUuid = "";
      private String serviceUuid = "";
      private String secondaryServiceUuid = "";
      private String characteristicUuid = "";

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private ReadDescriptorRequest() {
      }

      public static ReadDescriptorRequest.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(!this.deviceAddress.isEmpty()) {
            output.writeString(1, this.deviceAddress);
         }
         if(!this.descriptorUuid.isEmpty()) {
            output.writeString(2, this.descriptorUuid);
         }
         if(!this.serviceUuid.isEmpty()) {
            output.writeString(3, this.serviceUuid);
         }
         if(!this.secondaryServiceUuid.isEmpty()) {
            output.writeString(4, this.secondaryServiceUuid);
         }
         if(!this.characteristicUuid.isEmpty()) {
            output.writeString(5, this.characteristicUuid);
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         if(!this.deviceAddress.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.deviceAddress);
         }
         if(!this.descriptorUuid.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.descriptorUuid);
         }
         if(!this.serviceUuid.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.serviceUuid);
         }
         if(!this.secondaryServiceUuid.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.secondaryServiceUuid);
         }
         if(!this.characteristicUuid.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, this.characteristicUuid);
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new ReadDescriptorRequest();
         case NEW_BUILDER:
            return new ReadDescriptorRequest.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            ReadDescriptorRequest other = (ReadDescriptorRequest)arg1;
            this.deviceAddress = visitor.visitString(!this.deviceAddress.isEmpty(), this.deviceAddress, !other.deviceAddress.isEmpty(), other.deviceAddress);
            this.descriptorUuid = visitor.visitString(!this.descriptorUuid.isEmpty(), this.descriptorUuid, !other.descriptorUuid.isEmpty(), other.descriptorUuid);
            this.serviceUuid = visitor.visitString(!this.serviceUuid.isEmpty(), this.serviceUuid, !other.serviceUuid.isEmpty(), other.serviceUuid);
            this.secondaryServiceUuid = visitor.visitString(!this.secondaryServiceUuid.isEmpty(), this.secondaryServiceUuid, !other.secondaryServiceUuid.isEmpty(), other.secondaryServiceUuid);
            this.characteristicUuid = visitor.visitString(!this.characteristicUuid.isEmpty(), this.characteristicUuid, !other.characteristicUuid.isEmpty(), other.characteristicUuid);
            return this;
         case MERGE_FROM_STREAM:
            CodedInputStream input = (CodedInputStream)arg0;
            try {
               // Tags 10, 18, 26, 34 and 42 are fields 1 to 5, each length-delimited.
               for(int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                  // Tags step by 8 because the field number sits above the three wire-type bits:
                  // field 5 gives 5 << 3 | 2 = 42.
                  if(tag == 10) {
                     this.deviceAddress = input.readStringRequireUtf8();
                  } else if(tag == 18) {
                     this.descriptorUuid = input.readStringRequireUtf8();
                  } else if(tag == 26) {
                     this.serviceUuid = input.readStringRequireUtf8();
                  } else if(tag == 34) {
                     this.secondaryServiceUuid = input.readStringRequireUtf8();
                  } else if(tag == 42) {
                     this.characteristicUuid = input.readStringRequireUtf8();
                  } else if(!input.skipField(tag)) {
                     // A group-ending tag stops the loop, keeping the fields read so far.
                     break;
                  }
               }
            } catch (IOException e) {
               throw new RuntimeException((e instanceof InvalidProtocolBufferException ? (InvalidProtocolBufferException)e : new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
            // Returns the shared default; the parsed fields stay in this instance.
            return DEFAULT_INSTANCE;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         default:
            return null;
         }
      }

      /**
       * Each getter returns "" when its field was absent from the input.
       */
      public String getDeviceAddress() {
         return this.deviceAddress;
      }

      public String getDescriptorUuid() {
         return this.descriptorUuid;
      }

      public String getServiceUuid() {
         return this.serviceUuid;
      }

      public String getCharacteristicUuid() {
         return this.characteristicUuid;
      }

      public static final class Builder extends GeneratedMessageLite.Builder<ReadDescriptorRequest, ReadDescriptorRequest.Builder> {
         private Builder() {
            super(ReadDescriptorRequest.DEFAULT_INSTANCE);
         }

         /**
          * Setters store without a null check; pass "" to leave a field unset, since writeTo and
          * getSerializedSize call isEmpty on these fields.
          */
         public ReadDescriptorRequest.Builder setDeviceAddress(String value) {
            this.copyOnWrite();
            this.instance.deviceAddress = value;
            return this;
         }

         public ReadDescriptorRequest.Builder setDescriptorUuid(String value) {
            this.copyOnWrite();
            this.instance.descriptorUuid = value;
            return this;
         }

         public ReadDescriptorRequest.Builder setServiceUuid(String value) {
            this.copyOnWrite();
            this.instance.serviceUuid = value;
            return this;
         }

         public ReadDescriptorRequest.Builder setSecondaryServiceUuid(String value) {
            this.copyOnWrite();
            this.instance.secondaryServiceUuid = value;
            return this;
         }

         public ReadDescriptorRequest.Builder setCharacteristicUuid(String value) {
            this.copyOnWrite();
            this.instance.characteristicUuid = value;
            return this;
         }
      }
   }

   /**
    * A descriptor as read: request (1) and a bytes value (2).
    */
   public static final class ReadDescriptorResponse extends GeneratedMessageLite<ReadDescriptorResponse, ReadDescriptorResponse.Builder> {
      /**
       * The shared default response, with no request and an empty value.
       */
      private static final ReadDescriptorResponse DEFAULT_INSTANCE = new ReadDescriptorResponse();
      /**
       * The request as a nested message; null until setRequest builds one.
       */
      private ReadDescriptorRequest request;
      private ByteString value = ByteString.EMPTY;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private ReadDescriptorResponse() {
      }

      public static ReadDescriptorResponse.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(this.request != null) {
            // The nested request goes first as field 1, then the value bytes as field 2.
            output.writeMessage(1, this.request);
         }
         if(!this.value.isEmpty()) {
            output.writeBytes(2, this.value);
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         if(this.request != null) {
            size += CodedOutputStream.computeMessageSize(1, this.request);
         }
         if(!this.value.isEmpty()) {
            // An empty value adds nothing, so a descriptor read as zero bytes is sent as the
            // request alone.
            size += CodedOutputStream.computeBytesSize(2, this.value);
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new ReadDescriptorResponse();
         case NEW_BUILDER:
            return new ReadDescriptorResponse.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            ReadDescriptorResponse other = (ReadDescriptorResponse)arg1;
            this.request = visitor.visitMessage(this.request, other.request);
            // Value presence is identity with ByteString.EMPTY, as in the other messages with a
            // bytes field.
            this.value = visitor.visitByteString(this.value != ByteString.EMPTY, this.value, other.value != ByteString.EMPTY, other.value);
            return this;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         default:
            return null;
         }
      }

      public static final class Builder extends GeneratedMessageLite.Builder<ReadDescriptorResponse, ReadDescriptorResponse.Builder> {
         private Builder() {
            super(ReadDescriptorResponse.DEFAULT_INSTANCE);
         }

         public ReadDescriptorResponse.Builder setRequest(ReadDescriptorRequest.Builder builder) {
            this.copyOnWrite();
            // Builds the given builder now and stores the result, so later changes to that builder
            // are not seen here.
            this.instance.request = builder.build();
            return this;
         }

         public ReadDescriptorResponse.Builder setValue(ByteString value) {
            this.copyOnWrite();
            this.instance.value = value;
            return this;
         }
      }
   }

   /**
    * Asks to enable or disable notifications: deviceAddress (1), serviceUuid (2),
    * characteristicUuid (3) and enable (4).
    */
   public static final class SetNotificationRequest extends GeneratedMessageLite<SetNotificationRequest, SetNotificationRequest.Builder> {
      /**
       * The shared default request, with empty strings and enable false.
       */
      private static final SetNotificationRequest DEFAULT_INSTANCE = new SetNotificationRequest();
      private String deviceAddress = "";
      private String serviceUuid = "";
      private String characteristicUuid = "";
      /**
       * False is both the default and unset, so a request that disables notifications sends no
       * field 4.
       */
      private boolean enable;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private SetNotificationRequest() {
      }

      public static SetNotificationRequest.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(!this.deviceAddress.isEmpty()) {
            output.writeString(1, this.deviceAddress);
         }
         if(!this.serviceUuid.isEmpty()) {
            output.writeString(2, this.serviceUuid);
         }
         if(!this.characteristicUuid.isEmpty()) {
            output.writeString(3, this.characteristicUuid);
         }
         if(this.enable) {
            // enable true adds tag 32 and 1, two bytes.
            output.writeBool(4, this.enable);
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         if(!this.deviceAddress.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.deviceAddress);
         }
         if(!this.serviceUuid.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.serviceUuid);
         }
         if(!this.characteristicUuid.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.characteristicUuid);
         }
         if(this.enable) {
            size += CodedOutputStream.computeBoolSize(4, this.enable);
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new SetNotificationRequest();
         case NEW_BUILDER:
            return new SetNotificationRequest.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            SetNotificationRequest other = (SetNotificationRequest)arg1;
            this.deviceAddress = visitor.visitString(!this.deviceAddress.isEmpty(), this.deviceAddress, !other.deviceAddress.isEmpty(), other.deviceAddress);
            this.serviceUuid = visitor.visitString(!this.serviceUuid.isEmpty(), this.serviceUuid, !other.serviceUuid.isEmpty(), other.serviceUuid);
            this.characteristicUuid = visitor.visitString(!this.characteristicUuid.isEmpty(), this.characteristicUuid, !other.characteristicUuid.isEmpty(), other.characteristicUuid);
            // Under the merge visitor a false enable in other does not clear a true here.
            this.enable = visitor.visitBoolean(this.enable, this.enable, other.enable, other.enable);
            return this;
         case MERGE_FROM_STREAM:
            CodedInputStream input = (CodedInputStream)arg0;
            try {
               // Tags 10, 18 and 26 are fields 1 to 3, length-delimited; 32 is field 4, a varint.
               for(int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                  if(tag == 10) {
                     this.deviceAddress = input.readStringRequireUtf8();
                  } else if(tag == 18) {
                     this.serviceUuid = input.readStringRequireUtf8();
                  } else if(tag == 26) {
                     this.characteristicUuid = input.readStringRequireUtf8();
                  } else if(tag == 32) {
                     // Any non-zero varint reads as true; a later field-4 record overwrites an
                     // earlier one.
                     this.enable = input.readBool();
                  } else if(!input.skipField(tag)) {
                     break;
                  }
               }
            } catch (IOException e) {
               throw new RuntimeException((e instanceof InvalidProtocolBufferException ? (InvalidProtocolBufferException)e : new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
            // Returns the shared default; the parsed fields stay in this instance for the getters.
            return DEFAULT_INSTANCE;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         default:
            return null;
         }
      }

      public String getDeviceAddress() {
         return this.deviceAddress;
      }

      public String getServiceUuid() {
         return this.serviceUuid;
      }

      public String getCharacteristicUuid() {
         return this.characteristicUuid;
      }

      /**
       * False both when the input said false and when field 4 was absent.
       */
      public boolean getEnable() {
         return this.enable;
      }

      /**
       * Declares no setters; fields come only from parsing or the base builder's merge methods.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<SetNotificationRequest, SetNotificationRequest.Builder> {
         private Builder() {
            super(SetNotificationRequest.DEFAULT_INSTANCE);
         }
      }
   }

   /**
    * The characteristic whose notifications were set: deviceAddress (1) and characteristic (2).
    */
   public static final class SetNotificationResponse extends GeneratedMessageLite<SetNotificationResponse, SetNotificationResponse.Builder> {
      /**
       * The shared default response, with no address and no characteristic.
       */
      private static final SetNotificationResponse DEFAULT_INSTANCE = new SetNotificationResponse();
      private String deviceAddress = "";
      /**
       * Null means no characteristic record.
       */
      private BluetoothCharacteristic characteristic;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private SetNotificationResponse() {
      }

      public static SetNotificationResponse.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(!this.deviceAddress.isEmpty()) {
            output.writeString(1, this.deviceAddress);
         }
         if(this.characteristic != null) {
            // The characteristic is written whole, nested as field 2.
            output.writeMessage(2, this.characteristic);
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         if(!this.deviceAddress.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.deviceAddress);
         }
         if(this.characteristic != null) {
            size += CodedOutputStream.computeMessageSize(2, this.characteristic);
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new SetNotificationResponse();
         case NEW_BUILDER:
            return new SetNotificationResponse.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            SetNotificationResponse other = (SetNotificationResponse)arg1;
            this.deviceAddress = visitor.visitString(!this.deviceAddress.isEmpty(), this.deviceAddress, !other.deviceAddress.isEmpty(), other.deviceAddress);
            // With the merge visitor, two present characteristics merge, and a null on one side
            // keeps the other.
            this.characteristic = visitor.visitMessage(this.characteristic, other.characteristic);
            return this;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         default:
            return null;
         }
      }

      public static final class Builder extends GeneratedMessageLite.Builder<SetNotificationResponse, SetNotificationResponse.Builder> {
         private Builder() {
            super(SetNotificationResponse.DEFAULT_INSTANCE);
         }

         public SetNotificationResponse.Builder setDeviceAddress(String value) {
            this.copyOnWrite();
            this.instance.deviceAddress = value;
            return this;
         }

         public SetNotificationResponse.Builder setCharacteristic(BluetoothCharacteristic value) {
            this.copyOnWrite();
            // Stores the reference; writeTo writes whatever that characteristic holds when it
            // runs.
            this.instance.characteristic = value;
            return this;
         }
      }
   }

   /**
    * A characteristic whose value the device changed: deviceAddress (1) and characteristic (2).
    */
   public static final class OnCharacteristicChanged extends GeneratedMessageLite<OnCharacteristicChanged, OnCharacteristicChanged.Builder> {
      /**
       * The shared default event, with no address and no characteristic.
       */
      private static final OnCharacteristicChanged DEFAULT_INSTANCE = new OnCharacteristicChanged();
      private String deviceAddress = "";
      /**
       * Null means no characteristic record.
       */
      private BluetoothCharacteristic characteristic;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private OnCharacteristicChanged() {
      }

      public static OnCharacteristicChanged.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(!this.deviceAddress.isEmpty()) {
            output.writeString(1, this.deviceAddress);
         }
         if(this.characteristic != null) {
            // The changed characteristic, its value included, goes out whole as field 2.
            output.writeMessage(2, this.characteristic);
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         if(!this.deviceAddress.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.deviceAddress);
         }
         if(this.characteristic != null) {
            size += CodedOutputStream.computeMessageSize(2, this.characteristic);
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new OnCharacteristicChanged();
         case NEW_BUILDER:
            return new OnCharacteristicChanged.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            OnCharacteristicChanged other = (OnCharacteristicChanged)arg1;
            this.deviceAddress = visitor.visitString(!this.deviceAddress.isEmpty(), this.deviceAddress, !other.deviceAddress.isEmpty(), other.deviceAddress);
            // With the merge visitor, two present characteristics merge, and a null on one side
            // keeps the other.
            this.characteristic = visitor.visitMessage(this.characteristic, other.characteristic);
            return this;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         default:
            return null;
         }
      }

      public static final class Builder extends GeneratedMessageLite.Builder<OnCharacteristicChanged, OnCharacteristicChanged.Builder> {
         private Builder() {
            super(OnCharacteristicChanged.DEFAULT_INSTANCE);
         }

         public OnCharacteristicChanged.Builder setDeviceAddress(String value) {
            this.copyOnWrite();
            this.instance.deviceAddress = value;
            return this;
         }

         public OnCharacteristicChanged.Builder setCharacteristic(BluetoothCharacteristic value) {
            this.copyOnWrite();
            // Stores the reference with no null check; null leaves the field unwritten.
            this.instance.characteristic = value;
            return this;
         }
      }
   }

   /**
    * Asks to write a characteristic: deviceAddress (1), characteristicUuid (2), serviceUuid (3) and
    * a bytes value (4).
    */
   public static final class WriteCharacteristicRequest extends GeneratedMessageLite<WriteCharacteristicRequest, WriteCharacteristicRequest.Builder> {
      /**
       * The shared default request, with empty strings and an empty value.
       */
      private static final WriteCharacteristicRequest DEFAULT_INSTANCE = new WriteCharacteristicRequest();
      /**
       * Built lazily in GET_PARSER; WriteCharacteristicResponse's parsing reaches it through
       * parser().
       */
      private static volatile Parser<WriteCharacteristicRequest> PARSER;
      private String deviceAddress = "";
      private String characteristicUuid = "";
      private String serviceUuid = "";
      /**
       * Field 4's bytes; ByteString.EMPTY until parsing or merging stores another value.
       */
      private ByteString value = ByteString.EMPTY;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private WriteCharacteristicRequest() {
      }

      public static WriteCharacteristicRequest.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(!this.deviceAddress.isEmpty()) {
            output.writeString(1, this.deviceAddress);
         }
         if(!this.characteristicUuid.isEmpty()) {
            output.writeString(2, this.characteristicUuid);
         }
         if(!this.serviceUuid.isEmpty()) {
            output.writeString(3, this.serviceUuid);
         }
         if(!this.value.isEmpty()) {
            output.writeBytes(4, this.value);
         }
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         }
         size = 0;
         if(!this.deviceAddress.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.deviceAddress);
         }
         if(!this.characteristicUuid.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.characteristicUuid);
         }
         if(!this.serviceUuid.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.serviceUuid);
         }
         if(!this.value.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(4, this.value);
         }
         this.memoizedSerializedSize = size;
         return size;
      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new WriteCharacteristicRequest();
         case NEW_BUILDER:
            return new WriteCharacteristicRequest.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            WriteCharacteristicRequest other = (WriteCharacteristicRequest)arg1;
            this.deviceAddress = visitor.visitString(!this.deviceAddress.isEmpty(), this.deviceAddress, !other.deviceAddress.isEmpty(), other.deviceAddress);
            this.characteristicUuid = visitor.visitString(!this.characteristicUuid.isEmpty(), this.characteristicUuid, !other.characteristicUuid.isEmpty(), other.characteristicUuid);
            this.serviceUuid = visitor.visitString(!this.serviceUuid.isEmpty(), this.serviceUuid, !other.serviceUuid.isEmpty(), other.serviceUuid);
            this.value = visitor.visitByteString(this.value != ByteString.EMPTY, this.value, other.value != ByteString.EMPTY, other.value);
            return this;
         case MERGE_FROM_STREAM:
            CodedInputStream input = (CodedInputStream)arg0;
            try {
               // Tags 10, 18, 26 and 34 are fields 1 to 4, each length-delimited.
               for(int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                  if(tag == 10) {
                     this.deviceAddress = input.readStringRequireUtf8();
                  } else if(tag == 18) {
                     this.characteristicUuid = input.readStringRequireUtf8();
                  } else if(tag == 26) {
                     this.serviceUuid = input.readStringRequireUtf8();
                  } else if(tag == 34) {
                     // readBytes keeps the raw bytes with no UTF-8 check, unlike the string fields
                     // above.
                     this.value = input.readBytes();
                  } else if(!input.skipField(tag)) {
                     break;
                  }
               }
            } catch (IOException e) {
               throw new RuntimeException((e instanceof InvalidProtocolBufferException ? (InvalidProtocolBufferException)e : new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
            // Returns the shared default; the parsed fields stay in this instance for the getters.
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            if(PARSER == null) {
               synchronized(WriteCharacteristicRequest.class) {
                  if(PARSER == null) {
                     // Tied to DEFAULT_INSTANCE, which the static field has created before this
                     // can run.
                     PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  }
               }
            }
            return PARSER;
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         default:
            return null;
         }
      }

      public String getDeviceAddress() {
         return this.deviceAddress;
      }

      public String getCharacteristicUuid() {
         return this.characteristicUuid;
      }

      public String getServiceUuid() {
         return this.serviceUuid;
      }

      /**
       * Returns ByteString.EMPTY when no value came in.
       */
      public ByteString getValue() {
         return this.value;
      }

      /**
       * Also what WriteCharacteristicResponse.getRequest returns for an unset request.
       */
      public static WriteCharacteristicRequest getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      /**
       * WriteCharacteristicResponse uses this to read its nested field-1 record.
       */
      public static Parser<WriteCharacteristicRequest> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<WriteCharacteristicRequest, WriteCharacteristicRequest.Builder> {
         private Builder() {
            super(WriteCharacteristicRequest.DEFAULT_INSTANCE);
         }

         /**
          * Setters store without a null check; pass "" to leave a field unset, since writeTo and
          * getSerializedSize call isEmpty on these fields.
          */
         public WriteCharacteristicRequest.Builder setDeviceAddress(String value) {
            this.copyOnWrite();
            this.instance.deviceAddress = value;
            return this;
         }

         public WriteCharacteristicRequest.Builder setCharacteristicUuid(String value) {
            this.copyOnWrite();
            this.instance.characteristicUuid = value;
            return this;
         }

         public WriteCharacteristicRequest.Builder setServiceUuid(String value) {
            this.copyOnWrite();
            this.instance.serviceUuid = value;
            return this;
         }
      }
   }

   /**
    * Message pairing a WriteCharacteristicRequest (field 1) with a success flag (field 2). Its fields
    * are set only through Builder.
    */
   public static final class WriteCharacteristicResponse extends GeneratedMessageLite<WriteCharacteristicResponse, WriteCharacteristicResponse.Builder> implements WriteCharacteristicResponseOrBuilder {
      /**
       * The shared default response, with no request and success false.
       */
      private static final WriteCharacteristicResponse DEFAULT_INSTANCE = new WriteCharacteristicResponse();
      /**
       * volatile, so the parser created once in GET_PARSER is seen fully built by every thread.
       */
      private static volatile Parser<WriteCharacteristicResponse> PARSER;
      /**
       * Null until setRequest or parsing stores one; getRequest hides the null from callers.
       */
      private WriteCharacteristicRequest request;
      /**
       * False doubles as unset and is not written.
       */
      private boolean success;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private WriteCharacteristicResponse() {
      }

      public static WriteCharacteristicResponse.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Builds the given builder at this point and keeps the built message.
       */
      private void setRequest(WriteCharacteristicRequest.Builder builder) {
         this.request = builder.build();
      }

      private void setSuccess(boolean value) {
         this.success = value;
      }

      /**
       * Fields at their default (null request, false success) are skipped, so an all-default response
       * writes zero bytes.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(this.request != null) {
            // getRequest returns the stored message here, since the null check has already passed.
            output.writeMessage(1, this.getRequest());
         }

         if(this.success) {
            // success true adds 2 bytes, tag 16 and 1.
            output.writeBool(2, this.success);
         }

      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new WriteCharacteristicResponse();
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            // Nothing to freeze: the fields are a message reference and a boolean, with no lists
            // or maps.
            return null;
         case NEW_BUILDER:
            return new WriteCharacteristicResponse.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            WriteCharacteristicResponse other = (WriteCharacteristicResponse)arg1;
            this.request = visitor.visitMessage(this.request, other.request);
            // proto3 booleans carry no presence. A flag counts as set only when true, so merging a
            // false never overwrites a true.
            this.success = visitor.visitBoolean(this.success, this.success, other.success, other.success);
            return this;
         case MERGE_FROM_STREAM:
            CodedInputStream input = (CodedInputStream)arg0;
            ExtensionRegistryLite registry = (ExtensionRegistryLite)arg1;
            boolean done = false;

            while(!done) {
               try {
                  // A tag is field << 3 | wire type. Here 10 is field 1 length-delimited and 16 is
                  // field 2 varint, while 0 ends the input.
                  int tag = input.readTag();
                  if(tag != 0) {
                     if(tag != 10) {
                        if(tag != 16) {
                           if(input.skipField(tag)) {
                              continue;
                           }

                           done = true;
                           continue;
                        }

                        // Any non-zero varint is true; a later field-2 record overwrites an
                        // earlier one.
                        this.success = input.readBool();
                        continue;
                     }

                     // When field 1 appears again in the stream, it is merged into the earlier
                     // request instead of replacing it.
                     WriteCharacteristicRequest.Builder requestBuilder = this.request != null?this.request.toBuilder():null;
                     // Parses the nested request through WriteCharacteristicRequest.parser(),
                     // passing the registry along.
                     this.request = input.readMessage(WriteCharacteristicRequest.parser(), registry);
                     if(requestBuilder != null) {
                        // Example: a first record with device "A" and a second with only a value
                        // give a request with device "A" and that value, since the second's empty
                        // strings count as absent.
                        requestBuilder.mergeFrom(this.request);
                        this.request = requestBuilder.buildPartial();
                        continue;
                     }
                     continue;
                  }

                  // Tag 0 ends parsing.
                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  throw new RuntimeException(e.setUnfinishedMessage(this));
               } catch (IOException e) {
                  throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
               }
            }
         // A finished parse falls through to here and returns the default instance.
         case GET_DEFAULT_INSTANCE:
            break;
         case GET_PARSER:
            if(PARSER == null) {
               synchronized(WriteCharacteristicResponse.class) {
                  if(PARSER == null) {
                     PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         default:
            // Unlisted requests throw UnsupportedOperationException rather than returning null.
            throw new UnsupportedOperationException();
         }

         // Reached after a finished parse or on a GET_DEFAULT_INSTANCE request.
         return DEFAULT_INSTANCE;
      }

      @Override
      public int getSerializedSize() {
         // -1 marks the size as not yet computed. The result is cached and no setter resets it, so
         // fields must not change after the first call.
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         } else {
            int total = 0;
            if(this.request != null) {
               // A request holding only device "AB" is 4 bytes, so field 1 adds 6; with success
               // true the total is 8.
               total += CodedOutputStream.computeMessageSize(1, this.getRequest());
            }

            if(this.success) {
               total += CodedOutputStream.computeBoolSize(2, this.success);
            }

            this.memoizedSerializedSize = total;
            return total;
         }
      }

      /**
       * Never returns null. An unset request reads as the default instance.
       */
      public WriteCharacteristicRequest getRequest() {
         return this.request == null?WriteCharacteristicRequest.getDefaultInstance():this.request;
      }

      public static final class Builder extends GeneratedMessageLite.Builder<WriteCharacteristicResponse, WriteCharacteristicResponse.Builder> implements WriteCharacteristicResponseOrBuilder {
         private Builder() {
            super(WriteCharacteristicResponse.DEFAULT_INSTANCE);
         }

         /**
          * Takes a builder, not a message; setRequest builds it after copyOnWrite has run.
          */
         public WriteCharacteristicResponse.Builder setRequest(WriteCharacteristicRequest.Builder builder) {
            this.copyOnWrite();
            this.instance.setRequest(builder);
            return this;
         }

         public WriteCharacteristicResponse.Builder setSuccess(boolean value) {
            this.copyOnWrite();
            this.instance.setSuccess(value);
            return this;
         }
      }
   }

   /**
    * Shared by the message and its Builder. It declares nothing of its own.
    */
   public static interface WriteCharacteristicResponseOrBuilder extends MessageLiteOrBuilder {
   }

   /**
    * Message for a descriptor write. It has five strings naming device, service, characteristic,
    * descriptor and name (fields 1–5) and a bytes value (field 6).
    */
   public static final class WriteDescriptorRequest extends GeneratedMessageLite<WriteDescriptorRequest, WriteDescriptorRequest.Builder> implements WriteDescriptorRequestOrBuilder {
      /**
       * The shared default request, with empty strings and an empty value.
       */
      private static final WriteDescriptorRequest DEFAULT_INSTANCE = new WriteDescriptorRequest();
      /**
       * Built lazily in GET_PARSER under a lock on the class; volatile so the unlocked check sees
       * a fully built parser.
       */
      private static volatile Parser<WriteDescriptorRequest> PARSER;
      /**
       * Strings start empty, not null. Empty means unset and is never serialized.
       */
      private String deviceId = "";
      private String serviceUuid = "";
      private String characteristicUuid = "";
      private String descriptorUuid = "";
      private String name = "";
      private ByteString value;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      private WriteDescriptorRequest() {
         // Set here so value never starts null, since serialization and sizing both call
         // value.isEmpty().
         this.value = ByteString.EMPTY;
      }

      public static WriteDescriptorRequest.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(!this.deviceId.isEmpty()) {
            // Fields go out in order 1 to 6, read through getters that return the fields
            // unchanged.
            output.writeString(1, this.getDeviceId());
         }

         if(!this.serviceUuid.isEmpty()) {
            output.writeString(2, this.getServiceUuid());
         }

         if(!this.characteristicUuid.isEmpty()) {
            output.writeString(3, this.getCharacteristicUuid());
         }

         if(!this.descriptorUuid.isEmpty()) {
            output.writeString(4, this.getDescriptorUuid());
         }

         if(!this.name.isEmpty()) {
            output.writeString(5, this.getName());
         }

         if(!this.value.isEmpty()) {
            // Writing tests isEmpty, so any empty value is skipped, whichever ByteString object
            // holds it.
            output.writeBytes(6, this.value);
         }

      }

      @Override
      protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new WriteDescriptorRequest();
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            // No lists or maps, so there is nothing to freeze.
            return null;
         case NEW_BUILDER:
            return new WriteDescriptorRequest.Builder();
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            WriteDescriptorRequest other = (WriteDescriptorRequest)arg1;
            // Non-empty counts as present, so merging an empty string keeps this message's value.
            this.deviceId = visitor.visitString(!this.deviceId.isEmpty(), this.deviceId, !other.deviceId.isEmpty(), other.deviceId);
            this.serviceUuid = visitor.visitString(!this.serviceUuid.isEmpty(), this.serviceUuid, !other.serviceUuid.isEmpty(), other.serviceUuid);
            this.characteristicUuid = visitor.visitString(!this.characteristicUuid.isEmpty(), this.characteristicUuid, !other.characteristicUuid.isEmpty(), other.characteristicUuid);
            this.descriptorUuid = visitor.visitString(!this.descriptorUuid.isEmpty(), this.descriptorUuid, !other.descriptorUuid.isEmpty(), other.descriptorUuid);
            this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
            // Presence of value is an identity check against the constructor's default
            // ByteString.EMPTY, not an isEmpty() call.
            this.value = visitor.visitByteString(this.value != ByteString.EMPTY, this.value, other.value != ByteString.EMPTY, other.value);
            return this;
         case MERGE_FROM_STREAM:
            CodedInputStream input = (CodedInputStream)arg0;
            ExtensionRegistryLite registry = (ExtensionRegistryLite)arg1;
            boolean done = false;

            while(!done) {
               try {
                  // Tags 10, 18, 26, 34, 42 and 50 are fields 1–6, each with wire type 2
                  // (length-delimited). For example, 26 = 3 << 3 | 2.
                  int tag = input.readTag();
                  if(tag != 0) {
                     if(tag == 10) {
                        // Each string record keeps the last value seen for its tag; invalid UTF-8
                        // throws and is wrapped below.
                        this.deviceId = input.readStringRequireUtf8();
                        continue;
                     }

                     if(tag == 18) {
                        this.serviceUuid = input.readStringRequireUtf8();
                        continue;
                     }

                     if(tag == 26) {
                        this.characteristicUuid = input.readStringRequireUtf8();
                        continue;
                     }

                     if(tag == 34) {
                        this.descriptorUuid = input.readStringRequireUtf8();
                        continue;
                     }

                     if(tag == 42) {
                        this.name = input.readStringRequireUtf8();
                        continue;
                     }

                     if(tag == 50) {
                        // Bytes are taken as they come, with no UTF-8 check.
                        this.value = input.readBytes();
                        continue;
                     }

                     // Unknown tags go to input.skipField. A false result ends parsing, just as tag 0 does.
                     if(input.skipField(tag)) {
                        continue;
                     }
                  }

                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  throw new RuntimeException(e.setUnfinishedMessage(this));
               } catch (IOException e) {
                  throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
               }
            }
         // A finished parse falls through to here and returns the default instance.
         case GET_DEFAULT_INSTANCE:
            break;
         case GET_PARSER:
            if(PARSER == null) {
               synchronized(WriteDescriptorRequest.class) {
                  if(PARSER == null) {
                     PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         default:
            // Unlisted requests throw UnsupportedOperationException rather than returning null.
            throw new UnsupportedOperationException();
         }

         // Reached after a finished parse; the fields read stay in this instance, and the returned
         // object is the shared default.
         return DEFAULT_INSTANCE;
      }

      @Override
      public int getSerializedSize() {
         // -1 means not computed yet. The sum uses the same fields and the same emptiness checks as
         // writeTo, so the two must change together.
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         } else {
            int total = 0;
            if(!this.deviceId.isEmpty()) {
               // Example: a 36-character id in field 1 adds 1 + 1 + 36 = 38 bytes.
               total += CodedOutputStream.computeStringSize(1, this.getDeviceId());
            }

            if(!this.serviceUuid.isEmpty()) {
               total += CodedOutputStream.computeStringSize(2, this.getServiceUuid());
            }

            if(!this.characteristicUuid.isEmpty()) {
               total += CodedOutputStream.computeStringSize(3, this.getCharacteristicUuid());
            }

            if(!this.descriptorUuid.isEmpty()) {
               total += CodedOutputStream.computeStringSize(4, this.getDescriptorUuid());
            }

            if(!this.name.isEmpty()) {
               total += CodedOutputStream.computeStringSize(5, this.getName());
            }

            if(!this.value.isEmpty()) {
               // A 20-byte value adds 1 + 1 + 20 = 22.
               total += CodedOutputStream.computeBytesSize(6, this.value);
            }

            this.memoizedSerializedSize = total;
            return total;
         }
      }

      public String getCharacteristicUuid() {
         return this.characteristicUuid;
      }

      public String getDescriptorUuid() {
         return this.descriptorUuid;
      }

      /**
       * Returns "" when field 1 was absent.
       */
      public String getDeviceId() {
         return this.deviceId;
      }

      public String getName() {
         return this.name;
      }

      public String getServiceUuid() {
         return this.serviceUuid;
      }

      /**
       * ByteString.EMPTY when no field-6 record was read.
       */
      public ByteString getValue() {
         return this.value;
      }

      /**
       * Declares no setters of its own.
       */
      public static final class Builder extends GeneratedMessageLite.Builder<WriteDescriptorRequest, WriteDescriptorRequest.Builder> implements WriteDescriptorRequestOrBuilder {
         private Builder() {
            super(WriteDescriptorRequest.DEFAULT_INSTANCE);
         }
      }
   }

   /**
    * Shared by the message and its Builder. It declares nothing of its own.
    */
   public static interface WriteDescriptorRequestOrBuilder extends MessageLiteOrBuilder {
   }
}
