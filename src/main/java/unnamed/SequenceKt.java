package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

class SequenceKt extends SequenceBase {
   public static <T> Iterable<T> asIterable(final Sequence<? extends T> sequence) {
      Intrinsics.checkNotNullParameter(sequence, "<this>");
      return new Iterable<T>() {
         @Override
         public Iterator<T> iterator() {
            return (Iterator<T>) sequence.iterator();
         }
      };
   }

   public static <T, R> Sequence<R> map(Sequence<? extends T> sequence, ElementTransform<? super T, ? extends R> transform) {
      Intrinsics.checkNotNullParameter(sequence, "<this>");
      Intrinsics.checkNotNullParameter(transform, "transform");
      return new MappingSequence<>(sequence, transform);
   }

   public static final <T, C extends Collection<? super T>> C collectTo(Sequence<? extends T> sequence, C destination) {
      Intrinsics.checkNotNullParameter(sequence, "<this>");
      Intrinsics.checkNotNullParameter(destination, "destination");
      Iterator<? extends T> iterator = sequence.iterator();

      while(iterator.hasNext()) {
         T element = iterator.next();
         destination.add(element);
      }

      return destination;
   }

   public static <T> List<T> toList(Sequence<? extends T> sequence) {
      Intrinsics.checkNotNullParameter(sequence, "<this>");
      return ListSorter.optimizeReadOnlyList(toArrayList(sequence));
   }

   public static final <T> List<T> toArrayList(Sequence<? extends T> sequence) {
      Intrinsics.checkNotNullParameter(sequence, "<this>");
      return collectTo(sequence, new ArrayList<>());
   }
}
