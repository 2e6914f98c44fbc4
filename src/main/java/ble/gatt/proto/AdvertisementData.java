package ble.gatt.proto;

import b.c.a.A;
import b.c.a.S;
import b.c.a.f;
import b.c.a.g;
import b.c.a.k;
import b.c.a.o;
import b.c.a.q;
import b.c.a.v;
import b.c.a.w;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Advertisement contents: name (1), txPower (2), connectable (3), an int-keyed manufacturerData
 * map (4), a string-keyed serviceData map (5) and a serviceUuids list (6).
 */
public final class AdvertisementData extends o<AdvertisementData, AdvertisementData.Builder> implements AdvertisementDataOrBuilder {
   private static final AdvertisementData DEFAULT_INSTANCE = new AdvertisementData();
   private static volatile A<AdvertisementData> PARSER;
   /**
    * Touched only when VISIT runs with the merge visitor. Nothing else in this class reads or sets
    * it.
    */
   private int bitField0;
   private boolean connectable;
   private w<Integer, f> manufacturerData;
   private String name;
   private b.c.a.p.ProtobufList<String> serviceUuids;
   private w<String, f> serviceData;
   private Int32Value txPower;

   static {
      DEFAULT_INSTANCE.i();
   }

   /**
    * Both maps and the list start non-null, so serialization and sizing never check them for null.
    */
   private AdvertisementData() {
      this.manufacturerData = w.c();
      this.serviceData = w.c();
      this.name = "";
      this.serviceUuids = b.c.a.o.b();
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
    * Every add passes through this check, from the builder and from stream parsing alike. When g()
    * is false, the list is replaced by a copy before anything is written.
    */
   private void ensureServiceUuidsIsMutable() {
      if(!this.serviceUuids.g()) {
         this.serviceUuids = b.c.a.o.a(this.serviceUuids);
      }
   }

   private w<Integer, f> internalGetManufacturerData() {
      return this.manufacturerData;
   }

   /**
    * The manufacturer map follows the same replace-before-write rule as the list.
    * putManufacturerData reaches it through getMutableManufacturerDataMap.
    */
   private w<Integer, f> internalGetMutableManufacturerData() {
      if(!this.manufacturerData.f()) {
         this.manufacturerData = this.manufacturerData.d();
      }

      return this.manufacturerData;
   }

   private Map<Integer, f> getMutableManufacturerDataMap() {
      return this.internalGetMutableManufacturerData();
   }

   private w<String, f> internalGetServiceData() {
      return this.serviceData;
   }

   public static AdvertisementData.Builder newBuilder() {
      return DEFAULT_INSTANCE.d();
   }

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
   public void a(b.c.a.i output) throws b.c.a.i.OutOfSpaceException {
      if(!this.name.isEmpty()) {
         output.b(1, this.getName());
      }

      if(this.txPower != null) {
         output.b(2, this.getTxPower());
      }

      if(this.connectable) {
         output.b(3, this.connectable);
      }

      // Each map entry is written as a separate field-4 or field-5 record, using the holder's
      // default entry as its template.
      Iterator entries = this.internalGetManufacturerData().entrySet().iterator();

      Entry entry;
      while(entries.hasNext()) {
         entry = (Entry)entries.next();
         ((v)ManufacturerDataDefaultEntryHolder.DEFAULT_ENTRY).a(output, 4, entry.getKey(), entry.getValue());
      }

      entries = this.internalGetServiceData().entrySet().iterator();

      while(entries.hasNext()) {
         entry = (Entry)entries.next();
         ((v)ServiceDataDefaultEntryHolder.DEFAULT_ENTRY).a(output, 5, entry.getKey(), entry.getValue());
      }

      // Each UUID becomes its own field-6 record in list order, and duplicates are kept.
      for(int index = 0; index < this.serviceUuids.size(); ++index) {
         output.b(6, this.serviceUuids.get(index));
      }

   }

   @Override
   protected final Object a(o.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new AdvertisementData();
      case IS_INITIALIZED:
         return DEFAULT_INSTANCE;
      // Acts on the two maps and the list only. The singular fields get no call here.
      case MAKE_IMMUTABLE:
         this.manufacturerData.e();
         this.serviceData.e();
         this.serviceUuids.f();
         return null;
      case NEW_BUILDER:
         return new AdvertisementData.Builder();
      case VISIT:
         o.Visitor visitor = (o.Visitor)arg0;
         AdvertisementData other = (AdvertisementData)arg1;
         // name counts as present when non-empty and connectable when true, so merging "" or false
         // keeps this message's values.
         this.name = visitor.a(this.name.isEmpty() ^ true, this.name, other.name.isEmpty() ^ true, other.name);
         this.txPower = visitor.a(this.txPower, other.txPower);
         boolean currentConnectable = this.connectable;
         boolean otherHasConnectable = true;
         boolean hasConnectable;
         if(currentConnectable) {
            hasConnectable = true;
         } else {
            hasConnectable = false;
         }

         boolean otherConnectable = other.connectable;
         if(!other.connectable) {
            otherHasConnectable = false;
         }

         this.connectable = visitor.a(hasConnectable, currentConnectable, otherHasConnectable, otherConnectable);
         this.manufacturerData = visitor.a(this.manufacturerData, other.internalGetManufacturerData());
         this.serviceData = visitor.a(this.serviceData, other.internalGetServiceData());
         this.serviceUuids = visitor.a(this.serviceUuids, other.serviceUuids);
         if(visitor == b.c.a.o.MergeFromVisitor.a) {
            this.bitField0 |= other.bitField0;
         }

         return this;
      case MERGE_FROM_STREAM:
         g input = (g)arg0;
         k registry = (k)arg1;
         boolean done = false;

         while(!done) {
            try {
               int tag = input.a();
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
                                 if(input.c(tag)) {
                                    continue;
                                 }

                                 done = true;
                                 continue;
                              }

                              String serviceUuid = input.l();
                              this.ensureServiceUuidsIsMutable();
                              this.serviceUuids.add(serviceUuid);
                              continue;
                           }

                           // During parsing, each map is checked and replaced before its first
                           // write, just like the list in ensureServiceUuidsIsMutable.
                           if(!this.serviceData.f()) {
                              this.serviceData = this.serviceData.d();
                           }

                           ServiceDataDefaultEntryHolder.DEFAULT_ENTRY.a(this.serviceData, input, registry);
                           continue;
                        }

                        if(!this.manufacturerData.f()) {
                           this.manufacturerData = this.manufacturerData.d();
                        }

                        ManufacturerDataDefaultEntryHolder.DEFAULT_ENTRY.a(this.manufacturerData, input, registry);
                        continue;
                     }

                     this.connectable = input.j();
                     continue;
                  }

                  // When txPower appears again in the stream, it is merged into the earlier value
                  // instead of replacing it.
                  Int32Value.Builder txPowerBuilder = this.txPower != null?(Int32Value.Builder)this.txPower.d():null;
                  this.txPower = input.a(Int32Value.parser(), registry);
                  if(txPowerBuilder == null) {
                     continue;
                  }

                  txPowerBuilder.b(this.txPower);
                  this.txPower = (Int32Value)txPowerBuilder.b();
                  continue;
               } else {
                  this.name = input.l();
               }
            } catch (q e) {
               e.a(this);
               throw new RuntimeException(e);
            } catch (IOException e) {
               String message = e.getMessage();
               q wrapped = new q(message);
               wrapped.a(this);
               throw new RuntimeException(wrapped);
            }
         }
      // A finished parse falls through to here and returns the default instance.
      case GET_DEFAULT_INSTANCE:
         break;
      case GET_PARSER:
         if(PARSER == null) {
            synchronized(AdvertisementData.class) {
               if(PARSER == null) {
                  PARSER = new o.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
               }
            }
         }

         return PARSER;
      default:
         throw new UnsupportedOperationException();
      }

      return DEFAULT_INSTANCE;
   }

   @Override
   public int e() {
      int size = this.c_3;
      if(size != -1) {
         return size;
      } else {
         boolean nameEmpty = this.name.isEmpty();
         int fieldsSize = 0;
         if(!nameEmpty) {
            fieldsSize = 0 + b.c.a.i.a(1, this.getName());
         }

         if(this.txPower != null) {
            fieldsSize += b.c.a.i.a(2, this.getTxPower());
         }

         if(this.connectable) {
            fieldsSize += b.c.a.i.a(3, this.connectable);
         }

         Iterator manufacturerEntries = this.internalGetManufacturerData().entrySet().iterator();

         int total = fieldsSize;
         while(manufacturerEntries.hasNext()) {
            Entry entry = (Entry)manufacturerEntries.next();
            total += ((v)ManufacturerDataDefaultEntryHolder.DEFAULT_ENTRY).a(4, entry.getKey(), entry.getValue());
         }

         Iterator serviceEntries = this.internalGetServiceData().entrySet().iterator();

         while(serviceEntries.hasNext()) {
            Entry entry = (Entry)serviceEntries.next();
            total += ((v)ServiceDataDefaultEntryHolder.DEFAULT_ENTRY).a(5, entry.getKey(), entry.getValue());
         }

         int index = 0;

         int uuidsSize;
         for(uuidsSize = 0; index < this.serviceUuids.size(); ++index) {
            uuidsSize += b.c.a.i.a(this.serviceUuids.get(index));
         }

         // Field 6's tag, 50, fits in one varint byte, so each UUID adds 1 byte on top of
         // uuidsSize. Three UUIDs, for example, add 3.
         int result = total + uuidsSize + 1 * this.getServiceUuidsList().size();
         this.c_3 = result;
         return result;
      }
   }

   public String getName() {
      return this.name;
   }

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

   public static A<AdvertisementData> parser() {
      return DEFAULT_INSTANCE.f();
   }

   public static final class Builder extends b.c.a.o.Builder<AdvertisementData, AdvertisementData.Builder> implements AdvertisementDataOrBuilder {
      private Builder() {
         super(AdvertisementData.DEFAULT_INSTANCE);
      }

      public AdvertisementData.Builder addServiceUuids(String uuid) {
         this.d();
         ((AdvertisementData)this.b_3).addServiceUuids(uuid);
         return this;
      }

      /**
       * A null value is rejected before the map is touched. Putting an existing key goes through
       * Map.put, so the later value wins.
       */
      public AdvertisementData.Builder putManufacturerData(int key, f value) {
         if(value == null) {
            throw new NullPointerException();
         } else {
            this.d();
            ((AdvertisementData)this.b_3).getMutableManufacturerDataMap().put(Integer.valueOf(key), value);
            return this;
         }
      }

      public AdvertisementData.Builder setConnectable(boolean value) {
         this.d();
         ((AdvertisementData)this.b_3).setConnectable(value);
         return this;
      }

      public AdvertisementData.Builder setName(String value) {
         this.d();
         ((AdvertisementData)this.b_3).setName(value);
         return this;
      }
   }

   /**
    * Holder classes delay building the default entry until a map field is first written, sized or
    * parsed, following Java's class-initialization rules.
    */
   private abstract static class ManufacturerDataDefaultEntryHolder {
      static final v<Integer, f> DEFAULT_ENTRY;

      static {
         // Template for field-4 entries: an INT32 key defaulting to 0 and a BYTES value.
         v<Integer, f> entry = v.a(S.FieldType.INT32, Integer.valueOf(0), S.FieldType.BYTES, f.a);
         DEFAULT_ENTRY = entry;
      }
   }

   private abstract static class ServiceDataDefaultEntryHolder {
      static final v<String, f> DEFAULT_ENTRY;

      static {
         // Template for field-5 entries: a STRING key defaulting to "" and a BYTES value.
         v<String, f> entry = v.a(S.FieldType.STRING, "", S.FieldType.BYTES, f.a);
         DEFAULT_ENTRY = entry;
      }
   }
}
