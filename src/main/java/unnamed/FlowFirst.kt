package unnamed

import java.util.NoSuchElementException

// Извлекает первое значение потока
public suspend fun <T> Flow<T>.first(): T {
  val result = Ref.ObjectRef<Any?>()
  // Токен, указывающий, что результат еще не вычислен
  result.element = NoValue.MARKER
  val collector = object : FlowCollector<T> {
    override suspend fun emit(value: T) {
      result.element = value
      throw AbortFlowException(this)
    }
  }
  try {
    collect(collector)
  } catch (e: AbortFlowException) {
    // An abort raised by another collector is rethrown, so only this collector's abort ends
    // collection.
    e.checkOwnership(collector)
  }
  // An empty flow ends without emitting and throws here.
  if (result.element === NoValue.MARKER) throw NoSuchElementException("Expected at least one element")
  return result.element as T
}

// Получает только первое значение потока, удовлетворяющее предикату
public suspend fun <T> Flow<T>.firstWhere(predicate: suspend (T) -> Boolean): T {
  val result = Ref.ObjectRef<Any?>()
  // Токен, указывающий, что результат еще не вычислен
  result.element = NoValue.MARKER
  val collector = CollectWhileCollector(predicate, result)
  try {
    // Выполнение потока до тех пор, пока predicate не вернёт значение true
    collect(collector)
  } catch (e: AbortFlowException) {
    e.checkOwnership(collector)
  }
  // No element matched, or the flow was empty.
  if (result.element === NoValue.MARKER) throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
  return result.element as T
}
