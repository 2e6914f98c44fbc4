package ble.gatt.proto;

import b.c.a.A;
import b.c.a.g;
import b.c.a.k;
import b.c.a.o;
import b.c.a.q;

import java.io.IOException;

/**
 * Message pairing a WriteCharacteristicRequest (field 1) with a success flag (field 2). Its fields
 * are set only through Builder.
 */
public final class WriteCharacteristicResponse extends o<WriteCharacteristicResponse, WriteCharacteristicResponse.Builder> implements WriteCharacteristicResponseOrBuilder {
   private static final WriteCharacteristicResponse DEFAULT_INSTANCE = new WriteCharacteristicResponse();
   /**
    * volatile, so the parser created once in GET_PARSER is seen fully built by every thread.
    */
   private static volatile A<WriteCharacteristicResponse> PARSER;
   private WriteCharacteristicRequest request;
   private boolean success;

   static {
      DEFAULT_INSTANCE.i();
   }

   private WriteCharacteristicResponse() {
   }

   public static WriteCharacteristicResponse.Builder newBuilder() {
      return DEFAULT_INSTANCE.d();
   }

   private void setRequest(WriteCharacteristicRequest.Builder builder) {
      this.request = (WriteCharacteristicRequest)builder.a();
   }

   private void setSuccess(boolean value) {
      this.success = value;
   }

   /**
    * Fields at their default (null request, false success) are skipped, so an all-default response
    * writes zero bytes.
    */
   @Override
   public void a(b.c.a.i output) throws b.c.a.i.OutOfSpaceException {
      if(this.request != null) {
         output.b(1, this.getRequest());
      }

      if(this.success) {
         output.b(2, this.success);
      }

   }

   @Override
   protected final Object a(o.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new WriteCharacteristicResponse();
      case IS_INITIALIZED:
         return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
         return null;
      case NEW_BUILDER:
         return new WriteCharacteristicResponse.Builder();
      case VISIT:
         o.Visitor visitor = (o.Visitor)arg0;
         WriteCharacteristicResponse other = (WriteCharacteristicResponse)arg1;
         this.request = visitor.a(this.request, other.request);
         // proto3 booleans carry no presence. A flag counts as set only when true, so merging a
         // false never overwrites a true.
         boolean currentSuccess = this.success;
         boolean otherHasSuccess = true;
         boolean hasSuccess;
         if(currentSuccess) {
            hasSuccess = true;
         } else {
            hasSuccess = false;
         }

         boolean otherSuccess = other.success;
         if(!other.success) {
            otherHasSuccess = false;
         }

         this.success = visitor.a(hasSuccess, currentSuccess, otherHasSuccess, otherSuccess);
         if(visitor == b.c.a.o.MergeFromVisitor.a) {
            ;
         }

         return this;
      case MERGE_FROM_STREAM:
         g input = (g)arg0;
         k registry = (k)arg1;
         boolean done = false;

         while(!done) {
            try {
               // A tag is field << 3 | wire type. Here 10 is field 1 length-delimited and 16 is
               // field 2 varint, while 0 ends the input.
               int tag = input.a();
               if(tag != 0) {
                  if(tag != 10) {
                     if(tag != 16) {
                        if(input.c(tag)) {
                           continue;
                        }

                        done = true;
                        continue;
                     }

                     this.success = input.j();
                     continue;
                  }

                  // When field 1 appears again in the stream, it is merged into the earlier
                  // request instead of replacing it.
                  WriteCharacteristicRequest.Builder requestBuilder = this.request != null?(WriteCharacteristicRequest.Builder)this.request.d():null;
                  this.request = input.a(WriteCharacteristicRequest.parser(), registry);
                  if(requestBuilder != null) {
                     requestBuilder.b(this.request);
                     this.request = (WriteCharacteristicRequest)requestBuilder.b();
                     continue;
                  }
                  continue;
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
            synchronized(WriteCharacteristicResponse.class) {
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
      // -1 marks the size as not yet computed. The result is cached and no setter resets it, so
      // fields must not change after the first call.
      int size = this.c_3;
      if(size != -1) {
         return size;
      } else {
         int total = 0;
         if(this.request != null) {
            total = 0 + b.c.a.i.a(1, this.getRequest());
         }

         if(this.success) {
            total += b.c.a.i.a(2, this.success);
         }

         this.c_3 = total;
         return total;
      }
   }

   /**
    * Never returns null. An unset request reads as the default instance.
    */
   public WriteCharacteristicRequest getRequest() {
      return this.request == null?WriteCharacteristicRequest.getDefaultInstance():this.request;
   }

   public static final class Builder extends b.c.a.o.Builder<WriteCharacteristicResponse, WriteCharacteristicResponse.Builder> implements WriteCharacteristicResponseOrBuilder {
      private Builder() {
         super(WriteCharacteristicResponse.DEFAULT_INSTANCE);
      }

      public WriteCharacteristicResponse.Builder setRequest(WriteCharacteristicRequest.Builder builder) {
         this.d();
         ((WriteCharacteristicResponse)this.b_3).setRequest(builder);
         return this;
      }

      public WriteCharacteristicResponse.Builder setSuccess(boolean value) {
         this.d();
         ((WriteCharacteristicResponse)this.b_3).setSuccess(value);
         return this;
      }
   }
}
