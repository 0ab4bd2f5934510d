/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.daldaro.common.service

class ServiceStub
