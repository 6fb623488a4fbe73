/*
 * Tree node that carries an unparsed frame's bytes as they are.
 */
package lock1.operation

import tree.TreeNode

class RawFrame(val raw: ByteArray) : TreeNode()
