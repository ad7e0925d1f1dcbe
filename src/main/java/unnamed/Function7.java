/*
 * Takes six parameter types and a result R, and declares nothing beyond FunctionBase.
 */
package unnamed;

public interface Function7<P1, P2, P3, P4, P5, P6,R> extends FunctionBase<R> {
   
}
