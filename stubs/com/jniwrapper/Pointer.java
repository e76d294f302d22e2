/*
 * Replacement for Pointer of JNIWrapper, a commercial library that no registry reached here serves:
 * only the members that this project calls, handing the native work on to JNA.
 */
package com.jniwrapper;

import com.sun.jna.Native;

/**
 * A pointer value; made from a parameter, it holds the address of that parameter's memory, so what
 * a function writes there lands in the parameter.
 */
public class Pointer extends Parameter
{
   /** Kept so that its memory lives as long as this pointer. */
   private Parameter referent;

   Pointer()
   {
      super(Native.POINTER_SIZE);
   }

   public Pointer(Parameter referent)
   {
      this();
      this.referent = referent;
      memory.setPointer(0, referent.memory);
   }

   protected Object getNativeValue()
   {
      return memory.getPointer(0);
   }

   protected void setNativeValue(Object value)
   {
      memory.setPointer(0, (com.sun.jna.Pointer) value);
   }

   protected Class<?> getNativeType()
   {
      return com.sun.jna.Pointer.class;
   }

   /** An untyped pointer value, null until a function returns one into it. */
   public static class Void extends Pointer
   {
      public Void()
      {
      }
   }
}
