/*
 * Empty class that declares no fields or methods of its own.
 */
package cn.pelravex.credit.entity.life;

public class XYKGLItemEntity {
}
