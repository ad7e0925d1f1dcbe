package unnamed;

public class MultiClassKey {
   private Class<?> first;
   private Class<?> second;
   private Class<?> third;

   public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
      this.set(first, second, third);
   }

   public MultiClassKey() {
   }

   public void set(Class<?> first, Class<?> second, Class<?> third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         MultiClassKey that = (MultiClassKey)o;
         if (!this.first.equals(that.first)) {
            return false;
         } else if (!this.second.equals(that.second)) {
            return false;
         } else {
            return ClassUtils.bothNullOrEqual(this.third, that.third);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = this.first.hashCode();
      result = 31 * result + this.second.hashCode();
      result = 31 * result + (this.third != null ? this.third.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
   }
}
