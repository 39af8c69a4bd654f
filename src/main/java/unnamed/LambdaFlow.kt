/*
 * Wraps a FlowBlock, exposed to Java as a public field.
 */
package unnamed

class LambdaFlow(
    @JvmField val block: FlowBlock,
) : kotlinx.coroutines.flow.a()
