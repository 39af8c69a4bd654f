/*
 * Represents, for reflection, an array whose component is a possibly generic type, such as an
 * array of a parameterized type.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class SimpleGenericArrayType implements GenericArrayType {
   public final Type componentType;

   public SimpleGenericArrayType(Type componentType) {
      this.componentType = componentType;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      // Equality is delegated to Checks.typesEqual, so this object can equal any GenericArrayType
      // implementation, not only this class.
      if (other instanceof GenericArrayType && Checks.typesEqual(this, (GenericArrayType)other)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public Type getGenericComponentType() {
      return this.componentType;
   }

   @Override
   public int hashCode() {
      // Uses only the component's hash, so a null component type makes this throw.
      return this.componentType.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(Checks.typeToString(this.componentType));
      builder.append("[]");
      return builder.toString();
   }
}
