package com.daldaro.aspectlibrary.permission
