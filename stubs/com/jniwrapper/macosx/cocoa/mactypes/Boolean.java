/*
 * Replacement for Boolean of JNIWrapper, a commercial library that no registry reached here serves:
 * only the members that this project calls, handing the native work on to JNA.
 */
package com.jniwrapper.macosx.cocoa.mactypes;

import com.jniwrapper.Parameter;

/** Mac's Boolean: one byte. */
public class Boolean extends Parameter
{
   public Boolean()
   {
      super(1);
   }

   public void setValue(long value)
   {
      memory.setByte(0, (byte) value);
   }

   protected Object getNativeValue()
   {
      return memory.getByte(0);
   }

   protected void setNativeValue(Object value)
   {
      memory.setByte(0, (Byte) value);
   }

   protected Class<?> getNativeType()
   {
      return byte.class;
   }
}
