/*
 * A module's contribution to URL routing, registered through IRouteApi.registerRouteActionProvider.
 */
package com.velbevan.workplus.api.route.spi

interface IRouteActionProvider
