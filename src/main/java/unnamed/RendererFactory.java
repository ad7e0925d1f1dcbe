/*
 * Deprecated contract for building the array of Renderer instances. It receives the handler and
 * the listeners and outputs those renderers report to.
 */
package unnamed;

import android.os.Handler;

@Deprecated
public interface RendererFactory {
   Renderer[] createRenderers(Handler eventHandler, tj3 rendererEventListener, BufferPool payloadPool, TextOutput textRendererOutput, MetadataOutput metadataRendererOutput);
}
