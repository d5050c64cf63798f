/*
 * Empty class with no fields or methods; it holds no order data.
 */
package com.obreto.tokyolife.main.order.detailorder.model;

public class ProductOrderModel {
}
