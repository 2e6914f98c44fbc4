package ble.gatt.proto;

import b.c.a.A;
import b.c.a.f;
import b.c.a.g;
import b.c.a.k;
import b.c.a.o;
import b.c.a.q;

import java.io.IOException;

/**
 * Message for a descriptor write. It has five strings naming device, service, characteristic,
 * descriptor and name (fields 1–5) and a bytes value (field 6).
 */
public final class WriteDescriptorRequest extends o<WriteDescriptorRequest, WriteDescriptorRequest.Builder> implements WriteDescriptorRequestOrBuilder {
   private static final WriteDescriptorRequest DEFAULT_INSTANCE = new WriteDescriptorRequest();
   private static volatile A<WriteDescriptorRequest> PARSER;
   /**
    * Strings start empty, not null. Empty means unset and is never serialized.
    */
   private String deviceId = "";
   private String serviceUuid = "";
   private String characteristicUuid = "";
   private String descriptorUuid = "";
   private String name = "";
   private f value;

   static {
      DEFAULT_INSTANCE.i();
   }

   private WriteDescriptorRequest() {
      // Set here so value never starts null, since serialization and sizing both call
      // value.isEmpty().
      this.value = f.a;
   }

   public static WriteDescriptorRequest.Builder newBuilder() {
      return DEFAULT_INSTANCE.d();
   }

   @Override
   public void a(b.c.a.i output) throws b.c.a.i.OutOfSpaceException {
      if(!this.deviceId.isEmpty()) {
         output.b(1, this.getDeviceId());
      }

      if(!this.serviceUuid.isEmpty()) {
         output.b(2, this.getServiceUuid());
      }

      if(!this.characteristicUuid.isEmpty()) {
         output.b(3, this.getCharacteristicUuid());
      }

      if(!this.descriptorUuid.isEmpty()) {
         output.b(4, this.getDescriptorUuid());
      }

      if(!this.name.isEmpty()) {
         output.b(5, this.getName());
      }

      if(!this.value.isEmpty()) {
         output.b(6, this.value);
      }

   }

   @Override
   protected final Object a(o.MethodToInvoke method, Object arg0, Object arg1) {
      // The parse loop's flag, which VISIT also uses as the other message's has-value flag. VISIT
      // returns before the loop could read it.
      boolean done = false;
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new WriteDescriptorRequest();
      case IS_INITIALIZED:
         return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
         return null;
      case NEW_BUILDER:
         return new WriteDescriptorRequest.Builder();
      case VISIT:
         o.Visitor visitor = (o.Visitor)arg0;
         WriteDescriptorRequest other = (WriteDescriptorRequest)arg1;
         // Non-empty counts as present, so merging an empty string keeps this message's value.
         this.deviceId = visitor.a(this.deviceId.isEmpty() ^ true, this.deviceId, other.deviceId.isEmpty() ^ true, other.deviceId);
         this.serviceUuid = visitor.a(this.serviceUuid.isEmpty() ^ true, this.serviceUuid, other.serviceUuid.isEmpty() ^ true, other.serviceUuid);
         this.characteristicUuid = visitor.a(this.characteristicUuid.isEmpty() ^ true, this.characteristicUuid, other.characteristicUuid.isEmpty() ^ true, other.characteristicUuid);
         this.descriptorUuid = visitor.a(this.descriptorUuid.isEmpty() ^ true, this.descriptorUuid, other.descriptorUuid.isEmpty() ^ true, other.descriptorUuid);
         this.name = visitor.a(this.name.isEmpty() ^ true, this.name, other.name.isEmpty() ^ true, other.name);
         boolean hasValue;
         // Presence of value is an identity check against the constructor's default f.a, not an
         // isEmpty() call.
         if(this.value != f.a) {
            hasValue = true;
         } else {
            hasValue = false;
         }

         if(other.value != f.a) {
            done = true;
         }

         this.value = visitor.a(hasValue, this.value, done, other.value);
         if(visitor == b.c.a.o.MergeFromVisitor.a) {
            ;
         }

         return this;
      case MERGE_FROM_STREAM:
         g input = (g)arg0;
         k registry = (k)arg1;

         while(!done) {
            try {
               // Tags 10, 18, 26, 34, 42 and 50 are fields 1–6, each with wire type 2
               // (length-delimited). For example, 26 = 3 << 3 | 2.
               int tag = input.a();
               if(tag != 0) {
                  if(tag == 10) {
                     this.deviceId = input.l();
                     continue;
                  }

                  if(tag == 18) {
                     this.serviceUuid = input.l();
                     continue;
                  }

                  if(tag == 26) {
                     this.characteristicUuid = input.l();
                     continue;
                  }

                  if(tag == 34) {
                     this.descriptorUuid = input.l();
                     continue;
                  }

                  if(tag == 42) {
                     this.name = input.l();
                     continue;
                  }

                  if(tag == 50) {
                     this.value = input.m();
                     continue;
                  }

                  // Unknown tags go to input.c. A false result ends parsing, just as tag 0 does.
                  if(input.c(tag)) {
                     continue;
                  }
               }

               done = true;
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
            synchronized(WriteDescriptorRequest.class) {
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
      // -1 means not computed yet. The sum uses the same fields and the same emptiness checks as
      // a(output), so the two must change together.
      int size = this.c_3;
      if(size != -1) {
         return size;
      } else {
         boolean deviceIdEmpty = this.deviceId.isEmpty();
         int total = 0;
         if(!deviceIdEmpty) {
            total = 0 + b.c.a.i.a(1, this.getDeviceId());
         }

         if(!this.serviceUuid.isEmpty()) {
            total += b.c.a.i.a(2, this.getServiceUuid());
         }

         if(!this.characteristicUuid.isEmpty()) {
            total += b.c.a.i.a(3, this.getCharacteristicUuid());
         }

         if(!this.descriptorUuid.isEmpty()) {
            total += b.c.a.i.a(4, this.getDescriptorUuid());
         }

         if(!this.name.isEmpty()) {
            total += b.c.a.i.a(5, this.getName());
         }

         if(!this.value.isEmpty()) {
            total += b.c.a.i.a(6, this.value);
         }

         this.c_3 = total;
         return total;
      }
   }

   public String getCharacteristicUuid() {
      return this.characteristicUuid;
   }

   public String getDescriptorUuid() {
      return this.descriptorUuid;
   }

   public String getDeviceId() {
      return this.deviceId;
   }

   public String getName() {
      return this.name;
   }

   public String getServiceUuid() {
      return this.serviceUuid;
   }

   public f getValue() {
      return this.value;
   }

   /**
    * Declares no setters of its own.
    */
   public static final class Builder extends b.c.a.o.Builder<WriteDescriptorRequest, WriteDescriptorRequest.Builder> implements WriteDescriptorRequestOrBuilder {
      private Builder() {
         super(WriteDescriptorRequest.DEFAULT_INSTANCE);
      }
   }
}
