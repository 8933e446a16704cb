import os, re, subprocess, sys, shutil, glob, time
import sys
WT=sys.argv[1]; FP=sys.argv[2]; SRC=FP+'/src'
M2=os.path.expanduser('~/.m2/repository')
cp=[p for p in open(FP+'/cp.txt').read().strip().split(':') if p.endswith('.jar')]+[WT+'/target/classes']
K=M2+'/org/jetbrains/'
kc=':'.join([K+'kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar',K+'kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar',K+'kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar',K+'kotlin/kotlin-reflect/2.2.21/kotlin-reflect-2.2.21.jar',K+'kotlin/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar',K+'intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',K+'annotations/13.0/annotations-13.0.jar',K+'kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar'])
plugins=[K+'kotlin/kotlin-serialization-compiler-plugin-embeddable/2.2.21/kotlin-serialization-compiler-plugin-embeddable-2.2.21.jar',K+'kotlin/kotlin-parcelize-compiler/2.2.21/kotlin-parcelize-compiler-2.2.21.jar']
cp.append(K+'kotlin/kotlin-parcelize-runtime/2.2.21/kotlin-parcelize-runtime-2.2.21.jar')
removed=open(FP+'/removed.txt','a')
pinned=set(open(FP+'/pinned.txt').read().split()) if os.path.exists(FP+'/pinned.txt') else set()
def note(b):
    if os.path.relpath(b,SRC) in pinned: print('PINNED FILE FAILED:',os.path.relpath(b,SRC),flush=True)
def files(ext): 
    return [os.path.join(d,f) for d,_,fs in os.walk(SRC) for f in fs if f.endswith(ext)]
def kotlinc():
    out=FP+'/kout'; shutil.rmtree(out,ignore_errors=True)
    cmd=['java','-Xmx5g','-Xss8m','-cp',kc,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-d',out,'-cp',':'.join(cp),'-jvm-target','17','-no-stdlib','-no-reflect','-nowarn','-Xjvm-default=all','-Xplugin='+plugins[0],'-Xplugin='+plugins[1],SRC]
    r=subprocess.run(cmd,capture_output=True,text=True,cwd=FP)
    bad=set()
    for l in (r.stdout+r.stderr).splitlines():
        m=re.match(r'(?:e: )?(?:file://)?((?:/\S*?/)?src/[^:]+\.(?:kt|java)):\d+:\d+: error:',l)
        if m: bad.add(os.path.join(FP,m.group(1)) if not m.group(1).startswith('/') else m.group(1))
        elif 'error:' in l and not l.startswith(' '): print('UNPARSED',l[:300])
    open(FP+'/klast.log','w').write(r.stdout+r.stderr)
    return bad, r.returncode
def javac():
    out=FP+'/jout'; shutil.rmtree(out,ignore_errors=True); os.makedirs(out)
    js=files('.java'); open(FP+'/jfiles','w').write('\n'.join(js))
    cmd=['javac','-proc:none','-nowarn','-Xmaxerrs','1000000','--release','17','-d',out,'-cp',':'.join(cp+[FP+'/kout']),'-encoding','UTF-8','@'+FP+'/jfiles']
    r=subprocess.run(cmd,capture_output=True,text=True)
    bad=set()
    for l in (r.stdout+r.stderr).splitlines():
        m=re.match(r'(\S+/src/[^:]+\.java):\d+: error:',l)
        if m: bad.add(m.group(1))
    open(FP+'/jlast.log','w').write(r.stdout+r.stderr)
    return bad, r.returncode
it=0
while True:
    it+=1
    t=time.time(); bad,rc=kotlinc()
    shutil.copy(FP+'/klast.log',FP+f'/klog-{it}')
    bad={b for b in bad if not b.endswith('/R.java')}
    print(f'iter {it} kotlinc rc={rc} bad={len(bad)} kt={len(files(".kt"))} {time.time()-t:.0f}s',flush=True)
    if bad:
        for b in bad: note(b); os.remove(b); removed.write(b+'\n')
        removed.flush(); continue
    if rc!=0: print('kotlinc failed without file errors'); break
    t=time.time(); bad,rc=javac()
    shutil.copy(FP+'/jlast.log',FP+f'/jlog-{it}')
    print(f'iter {it} javac rc={rc} bad={len(bad)} java={len(files(".java"))} {time.time()-t:.0f}s',flush=True)
    if bad:
        for b in bad: note(b); os.remove(b); removed.write(b+'\n')
        removed.flush(); continue
    if rc!=0: print('javac failed without file errors'); break
    break
print('DONE', len(files('.kt')), len(files('.java')))
